/*
 * Callback that receives the new name when it changes.
 */
package com.elvovex.lib.gear.account.avatar;

public interface ProfileChangeListener {
  
  public void onNameChanged(String name);
  
}
