/*
 * Mutable holder of every value the PlafComponent constructor reads; subclasses fill its public
 * fields before handing it over.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.api.commerce.Cashier;
import com.elvovex.lib.boot.api.commerce.Gateway;
import com.elvovex.lib.boot.api.commerce.style.Theme;
import com.elvovex.lib.boot.api.platform.BuildInfo;
import com.elvovex.lib.boot.api.platform.PlatformInfo;
import com.elvovex.lib.boot.api.platform.PlatformLocation;

public abstract class PlafSettings {

  public BuildInfo root;
  /**
   * Starts as empty arrays so that settings without parts or children still pass the constructor's
   * loops; null here would fail there.
   */
  public Cashier[] parts = new Cashier[] {};
  public Gateway[] children = new Gateway[] {};
  public Theme base = null;
  public PlatformLocation location = null;
  public PlatformInfo hint = null;
  
  protected PlafSettings() {
  }
}
