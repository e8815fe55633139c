/*
 * Plain data holder whose fields the Avro reader and writer copy one-to-one to and from records.
 */
package com.talrolin.ng.domain.v1;

public class Meta {
  public long ts; // time send
  public String ng;
  public String ngId;
  public String txnId;
  public String gameId;
  public String tableName;

  public int totalBits;
  public boolean log;
}
