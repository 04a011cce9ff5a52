/*
 * A localized exception for I/O failures; wrap returns an IoException as it is and wraps any other
 * throwable under the key "I/O Error".
 */
package com.elvovex.lib.boot.exception;

/**
 * Class IoException indicates failure of an I/O operation.
 */
public class IoException extends LocalizedException {

  public IoException(String key) {
    super(key);
  }
  
  public IoException(Throwable cause, String key) {
    super(cause, key);
  }
  
  public static IoException wrap(Throwable cause) {
    if (cause instanceof IoException) {
      return (IoException) cause;
    } else {
      return new IoException(cause, "I/O Error");
    }
  }
}
