/*
 * No-argument callback that ApplyAction fires when Apply is pressed.
 */
package com.elvovex.lib.gear.ware.avatar;

public interface ActionListener2 {

  public void onAction();
  
}
