/*
 * Single-method callback for an event that carries no data.
 */
package com.elvovex.lib.gear.ware.dialog;

public interface ActionListener {
  public void onEvent();
}
