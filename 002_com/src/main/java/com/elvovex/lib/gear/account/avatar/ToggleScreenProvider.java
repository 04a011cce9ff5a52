package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.kit.gui.page.PageProvider;
import com.elvovex.lib.kit.gui.page.PageType;

/**
 * Base provider whose type is fixed to the toggle screen factory.
 */
public abstract class ToggleScreenProvider implements PageProvider {
  
  public ToggleScreenProvider() { }

  
  @Override
  public final PageType getType() {
    // Final so every subclass reports the same shared page type.
    return AbstractToggleScreen.FACTORY;
  }
  
}
