/*
 * Supplies AbstractAvroReader with the full contents of an InputStream. The stream is read on the
 * first bytes() call and the array is cached, so later reads reuse it. The stream is never closed
 * here.
 */
package com.talrolin.ng.domain.v1.serializer.avro;

import java.io.IOException;
import java.io.InputStream;

public class AvroInputStreamReader extends AbstractAvroReader {

  private InputStream stream;
  private byte[] arr;

  public AvroInputStreamReader(InputStream stream) {
    this.stream = stream;
  }

  @Override
  protected byte[] bytes() {
    try {
      if (arr != null) {
        return arr;
      }

      arr = toByteArray(stream);

      return arr;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private byte[] toByteArray(InputStream inputStream) throws IOException {
    byte[] arr = null;

    byte[] buff = new byte[2048];
    int count = 0;
    int offset = 0;

    // Each chunk grows the array by exactly its size and is copied at the previous end, e.g.
    // chunks of 2048 then 100 give lengths 2048 then 2148; an empty stream returns null.
    while ((count = inputStream.read(buff)) != -1) {
      arr = resize(arr, count);
      System.arraycopy(buff, 0, arr, offset, count);
      offset = arr.length;
    }

    return arr;
  }

  private byte[] resize(byte[] arr, int size) {
    if (arr == null) {
      return new byte[size];
    }
    byte[] tmp = new byte[arr.length + size];
    System.arraycopy(arr, 0, tmp, 0, arr.length);
    return tmp;
  }

}
