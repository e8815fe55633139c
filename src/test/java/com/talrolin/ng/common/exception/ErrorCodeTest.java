/*
 * Checks that ErrorCode.getCode maps each constant's toInteger back to that constant, and gives
 * null for 11.
 */
package com.talrolin.ng.common.exception;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ErrorCodeTest {

  @Test
  public void getCodeFindsEachConstantByItsNumber() {
    for (ErrorCode code : ErrorCode.values()) {
      assertSame(code, ErrorCode.getCode(code.toInteger()));
    }
    assertNull(ErrorCode.getCode(11));
  }

}
