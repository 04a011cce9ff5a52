package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.kit.gui.page.PageProvider;
import com.elvovex.lib.kit.gui.page.PageType;

/**
 * Base provider whose type is fixed to the achievement page factory.
 */
public abstract class AchievementPageProvider implements PageProvider {
  
  public AchievementPageProvider() { }

  
  @Override
  public final PageType getType() {
    // Final so every subclass reports the same shared page type.
    return AbstractAchievementPage.FACTORY;
  }
  
}
