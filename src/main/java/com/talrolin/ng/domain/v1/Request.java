/*
 * Pairs one Meta with an array of Number entries; the Avro writer needs numbers to be non-null.
 */
package com.talrolin.ng.domain.v1;

public class Request {
  public Meta meta;
  public Number[] numbers;
}
