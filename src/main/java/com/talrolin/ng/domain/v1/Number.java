/*
 * Holds one entry's max, bits and value, copied field by field to and from Avro records.
 */
package com.talrolin.ng.domain.v1;

public class Number {
  public long max;
  public int bits;
  public long value;
}
