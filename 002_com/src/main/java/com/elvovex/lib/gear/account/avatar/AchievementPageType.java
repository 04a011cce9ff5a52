/*
 * Key for achievement pages; each createFactory call returns a new AchievementPageBuilder bound to
 * this key.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

// internal
final class AchievementPageType extends ViewKey {

  
  public AchievementPageProvider createBuilder() {
    return new AchievementPageBuilder(this);
  }


  @Override
  public ViewFactory createFactory() {
    return createBuilder();
  }

  
}
