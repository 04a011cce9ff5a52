/*
 * Base factory for achievement pages; getKey is final, so every subclass reports
 * AbstractAchievementPage.FACTORY as its key.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AchievementPageProvider implements ViewFactory {
  
  public AchievementPageProvider() { }

  
  @Override
  public final ViewKey getKey() {
    return AbstractAchievementPage.FACTORY;
  }
  
}
