/*
 * A localized, serializable exception built from a message key with optional format values and
 * cause, whose wrap helpers hand back an existing FullException unchanged and wrap any other
 * throwable.
 */
package com.elvovex.lib.boot.exception;

import com.elvovex.lib.i18n.Message;

/**
 * Serializable exception of the full type.
 */
public final class FullException extends SerializableException {

  FullException(Message message) {
    super(message);
  }

  public FullException(String key) {
    super(key);
  }
  
  public FullException(String key, Object... values) {
    super(key, values);
  }
  
  public FullException(Throwable cause, String key) {
    super(cause, key);
  }
  
  public FullException(Throwable cause, String key, Object... values) {
    super(cause, key, values);
  }
  
  @Override
  protected byte getType() {
    // Type 2 makes the full serializer's reader rebuild a FullException; any other type is rebuilt
    // as a BasicException.
    return 2;
  }

  public static FullException wrap(Throwable cause, String key) {
    // The cast passes null as the whole values array rather than as one null element.
    return wrap(cause, key, (Object[]) null);
  }
  
  public static FullException wrap(Throwable cause, String key, Object... values) {
    if (cause instanceof FullException) {
      return (FullException) cause; // don't wrap this as is...
    } else {
      return new FullException(cause, key, values);
    }
  }
}
