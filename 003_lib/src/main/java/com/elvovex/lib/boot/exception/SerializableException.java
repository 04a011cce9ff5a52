package com.elvovex.lib.boot.exception;

import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Base exception class with internationalized message and serializable.
 */
public abstract class SerializableException extends LocalizedException {
  
  /** The exception serializer with full information. */
  public static final AbstractSerializer fullSerializer = new FullExceptionSerializer();
  
  /** The exception serializer with basic information. */
  static final AbstractSerializer basicSerializer = new BasicExceptionSerializer();
  
  /** Creates a new exception with a given message. */
  protected SerializableException(Message message) {
    super(message);
  }

  /** Creates a new exception with a given message. */
  protected SerializableException(String key) {
    super(key);
  }
  
  /** Creates a new exception with a given message. */
  protected SerializableException(String key, Object... values) {
    super(key, values);
  }

  /** Creates a new exception with a given message and a cause. */
  protected SerializableException(Throwable cause, String key) {
    super(cause, key);
  }

  /** Creates a new exception with a given message and cause. */
  protected SerializableException(Throwable cause, String key, Object... values) {
    super(cause, key, values);
  }

  /**
   * Type code written to the stream; the reader maps 2 to FullException and anything else to
   * BasicException.
   */
  protected abstract byte getType();
}
