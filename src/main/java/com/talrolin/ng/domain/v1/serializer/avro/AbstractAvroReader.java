/*
 * Decodes Avro binary data into a Request. A subclass supplies the bytes through bytes(), and
 * read() decodes them with the Request schema from SchemaManager. It then copies the generic
 * record field by field into new Meta and Number objects. String fields arrive as Utf8 and are
 * converted, staying null when absent. An IOException becomes a RuntimeException.
 */
package com.talrolin.ng.domain.v1.serializer.avro;

import com.talrolin.ng.common.avro.SchemaManager;
import com.talrolin.ng.domain.v1.Meta;
import com.talrolin.ng.domain.v1.Number;
import com.talrolin.ng.domain.v1.Request;

import java.io.IOException;
import java.util.List;

import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DatumReader;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.util.Utf8;

public abstract class AbstractAvroReader {

  protected abstract byte[] bytes();

  private Meta buildMeta(GenericRecord record) {
    if (record == null) {
      return null;
    }

    Meta meta = new Meta();

    // The unboxing casts here and for totalBits and log throw NullPointerException if the record
    // holds null, so these fields must always be present.
    meta.ts = (Long) record.get("ts");

    // GenericDatumReader returns strings as Utf8 by default, which this cast relies on.
    Utf8 utf = (Utf8) record.get("ng");
    if (utf != null) {
      meta.ng = utf.toString();
    }
    
    utf = (Utf8) record.get("ngId");
    if (utf != null) {
      meta.ngId = utf.toString();
    }

    utf = (Utf8) record.get("txnId");
    if (utf != null) {
      meta.txnId = utf.toString();
    }

    utf = (Utf8) record.get("gameId");
    if (utf != null) {
      meta.gameId = utf.toString();
    }

    utf = (Utf8) record.get("tableName");
    if (utf != null) {
      meta.tableName = utf.toString();
    }

    meta.totalBits = (Integer) record.get("totalBits");
    meta.log = (Boolean) record.get("log");

    return meta;
  }

  /**
   * The array keeps the list's order and length; an empty list gives an empty array.
   */
  private Number[] buildNumbers(List<GenericRecord> records) {
    Number[] numbers = new Number[records.size()];

    for (int i = 0; i < records.size(); i++) {
      GenericRecord record = records.get(i);

      numbers[i] = new Number();

      numbers[i].max = (Long) record.get("max");
      numbers[i].bits = (Integer) record.get("bits");
      numbers[i].value = (Long) record.get("value");
    }

    return numbers;
  }

  @SuppressWarnings("unchecked")
  public Request read() {
    try {
      Decoder decoder = DecoderFactory.get().binaryDecoder(bytes(), null);
      DatumReader<GenericRecord> reader = new GenericDatumReader<GenericRecord>(SchemaManager.INSTANCE.get(SchemaManager.REQUEST_SCHEMA));

      // Passing null asks the reader for a new record instead of reusing one.
      GenericRecord record = reader.read(null, decoder);

      Request request = new Request();
      // A null meta record gives a null Meta.
      request.meta = buildMeta((GenericRecord) record.get("meta"));
      request.numbers = buildNumbers((List<GenericRecord>) record.get("numbers"));

      return request;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

}
