/*
 * Holds one static on/off switch shared by the whole process, false until setEnabled is called.
 */
package com.elvovex.lib.gear.account;

public final class AccountOptions {

  private static boolean enabled = false;


  public static boolean getEnabled() {
    return enabled;
  }
  
  public static void setEnabled(boolean enabled) {
    AccountOptions.enabled = enabled;
  }
  
}
