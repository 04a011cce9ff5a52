package com.elvovex.lib.boot.exception;

import com.elvovex.lib.i18n.Message;

/**
 * Serializable exception of the basic type.
 */
public final class BasicException extends SerializableException {

  BasicException(Message message) {
    super(message);
  }
  
  @Override
  protected byte getType() {
    // Also the fallback type for version 1 streams and unknown codes.
    return 1;
  }
  
}
