/*
 * Writes Requests with AvroWriter and reads them back with AvroInputStreamReader. It checks that
 * every Meta field and each Number's max, bits and value come back unchanged. It also covers a
 * null string inside the meta and a meta that is null as a whole.
 */
package com.talrolin.ng.domain.v1.serializer.avro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talrolin.ng.domain.v1.Meta;
import com.talrolin.ng.domain.v1.Number;
import com.talrolin.ng.domain.v1.Request;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class AvroRoundTripTest {

  private static Request readBack(Request request) {
    // The bytes go straight into the reader, so any difference between how the writer and the
    // reader handle a field shows up as a changed value.
    byte[] bytes = new AvroWriter(request).toByteArray();
    return new AvroInputStreamReader(new ByteArrayInputStream(bytes)).read();
  }

  private static Number number(long max, int bits, long value) {
    Number n = new Number();
    n.max = max;
    n.bits = bits;
    n.value = value;
    return n;
  }

  @Test
  public void aMetaWithANullStringAndSeveralNumbersReadBackTheSame() {
    Request request = new Request();
    request.meta = new Meta();
    request.meta.ts = 1765980000000L;
    request.meta.ng = "RNG";
    request.meta.ngId = "ng-7";
    request.meta.txnId = "txn-42";
    request.meta.tableName = "blackjack-3";
    request.meta.totalBits = 17;
    request.meta.log = true;
    // The last number's max, 5000000000, is above 2^32 = 4294967296, and its value is max minus
    // one. Longs cut to 32 bits would therefore not read back equal.
    request.numbers = new Number[] { number(52, 6, 0), number(6, 3, 5), number(5000000000L, 33, 4999999999L) };

    Request back = readBack(request);

    assertEquals(1765980000000L, back.meta.ts);
    assertEquals("RNG", back.meta.ng);
    assertEquals("ng-7", back.meta.ngId);
    assertEquals("txn-42", back.meta.txnId);
    // gameId was never set, so it must read back as null rather than as some default string.
    assertNull(back.meta.gameId);
    assertEquals("blackjack-3", back.meta.tableName);
    assertEquals(17, back.meta.totalBits);
    assertEquals(true, back.meta.log);
    assertEquals(3, back.numbers.length);
    for (int i = 0; i < 3; i++) {
      assertEquals(request.numbers[i].max, back.numbers[i].max);
      assertEquals(request.numbers[i].bits, back.numbers[i].bits);
      assertEquals(request.numbers[i].value, back.numbers[i].value);
    }
  }

  @Test
  public void aNullMetaReadsBackNull() {
    Request request = new Request();
    // Only numbers are set, so the meta is written as absent. It must then read back as null while
    // the number after it still decodes.
    request.numbers = new Number[] { number(10, 4, 9) };

    Request back = readBack(request);

    assertNull(back.meta);
    assertEquals(9, back.numbers[0].value);
  }

}
