package com.brineno.app.order;

/**
 * Which part of an order (static or active) is tested.
 * 
 */
public enum OrderType {

  ORDER_STATIC, ORDER_ACTIVE;

  private static final OrderType[] VALUES;

  static {
    // Cached once so getValues does not copy the array on every call; callers share this array and
    // must not modify it.
    VALUES = values();
  }

  public static OrderType[] getValues() {
    return VALUES;
  }

}
