/*
 * A localized exception built from a message key, with or without a cause.
 */
package com.elvovex.lib.boot.exception;

/**
 * General exception.
 */
public class GeneralException extends LocalizedException {

  public GeneralException(String key) {
    super(key);
  }

  public GeneralException(Throwable cause, String key) {
    super(cause, key);
  }

}
