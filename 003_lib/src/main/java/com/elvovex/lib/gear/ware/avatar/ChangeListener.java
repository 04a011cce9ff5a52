/*
 * Signal with no data, sent by UseAction and handled by ReloadAction.
 */
package com.elvovex.lib.gear.ware.avatar;

public interface ChangeListener {

  public void onChange();
  
}
