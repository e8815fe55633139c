/*
 * Holds an error code and message in a nested object that is created eagerly.
 */
package com.talrolin.ng.domain;

public class ErrorResponse {

  public Error error = new Error();

  public static class Error {
    public int code;
    public String msg;
  }

}
