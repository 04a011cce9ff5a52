package com.elvovex.lib.boot.exception;

/**
 * Runtime exception. These exceptions are thrown at run-time without
 * necessarily being declared as possibly thrown.
 */
public class RuntimeBootException extends RuntimeException {

  /**
   * Unlike LocalizedException, the message here is a plain string, not a translation key.
   */
  public RuntimeBootException(String message) {
    super(message);
  }
  
  public RuntimeBootException(Throwable cause) {
    super(cause);
  }

  public RuntimeBootException(Throwable cause, String message) {
    super(message, cause);
  }

}
