/*
 * Declares getKey final and returns PermissionsViewBase.FACTORY, so each provider subclass is
 * found under that key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Simplifies the implementation of the provider.
 * 
 */
public abstract class PermissionsViewProviderBase implements ViewFactory {
  @Override
  public final ViewKey getKey() {
    return PermissionsViewBase.FACTORY;
  }
}
