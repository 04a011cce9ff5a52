package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.kit.gui.page.PageProvider;
import com.elvovex.lib.kit.gui.page.PageType;

// internal
final class ToggleScreenType extends PageType {

  
  /**
   * Each call returns a new builder bound to this type.
   */
  public ToggleScreenProvider createBuilder() {
    return new ToggleScreenBuilder(this);
  }


  @Override
  public PageProvider createProvider() {
    // Delegates, so both entry points hand out the same kind of builder.
    return createBuilder();
  }

  
}
