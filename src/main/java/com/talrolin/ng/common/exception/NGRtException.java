/*
 * Unchecked exception that carries an ErrorCode next to the usual message and cause. Constructors
 * are protected, so instances come from subclasses or this package, and getCode returns whatever
 * code was passed in, including null.
 */
package com.talrolin.ng.common.exception;

public class NGRtException extends RuntimeException {

  private static final long serialVersionUID = 1328925696442732317L;

  private ErrorCode code;

  protected NGRtException(ErrorCode code) {
    super();
    this.code = code;
  }

  protected NGRtException(ErrorCode code, String message) {
    super(message);
    this.code = code;
  }

  protected NGRtException(ErrorCode code, Throwable cause) {
    super(cause);
    this.code = code;
  }

  protected NGRtException(ErrorCode code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  public ErrorCode getCode() {
    return this.code;
  }

}
