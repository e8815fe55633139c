/*
 * Enumerates error categories, each with a fixed integer code. A map built at class init lets
 * getCode find a constant from its integer, returning null for unlisted values such as 15.
 */
package com.talrolin.ng.common.exception;

import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.hash.TIntObjectHashMap;

public enum ErrorCode {
  UNKNOWN(10),
  CONFIGURATION(20),
  INITIALIZATION(30),
  INVALID_INPUT(40),
  NG_RUMTIME(50),
  ;

  private static TIntObjectMap<ErrorCode> map = new TIntObjectHashMap<ErrorCode>();

  static {
    for (ErrorCode ec : ErrorCode.values()) {
      map.put(ec.code, ec);
    }
  }

  private int code;

  ErrorCode(int code) {
    this.code = code;
  }

  public int toInteger() {
    return this.code;
  }

  public static ErrorCode getCode(int code) {
    return map.get(code);
  }

}
