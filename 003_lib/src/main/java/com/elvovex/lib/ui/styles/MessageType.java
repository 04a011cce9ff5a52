package com.elvovex.lib.ui.styles;

/**
 * Type of a message to be displayed.
 */
public enum MessageType {
  
  DEFAULT,
  INQUIRY,
  WARNING,
  SUCCESS,
  FAILURE;
  
  // cached copy of values()
  private static final MessageType[] cachedValues = MessageType.values();

  /**
   * Returns all values of the enum (shared array).
   */
  public static MessageType[] all() {
    // Returns the shared array itself; callers must not change it.
    return cachedValues;
  }
  
}
