/*
 * Base toggle-screen factory whose final getKey makes every subclass report
 * AbstractToggleScreen.FACTORY.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ToggleScreenProvider implements ViewFactory {
  
  public ToggleScreenProvider() { }

  
  @Override
  public final ViewKey getKey() {
    return AbstractToggleScreen.FACTORY;
  }
  
}
