/*
 * Listener contract with one notification, onChange, that carries no data.
 */
package com.elvovex.lib.gear.account.admin;

public interface Callback {

  void onChange();
  
}
