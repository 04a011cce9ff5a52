/*
 * Factory returned by AchievementPageType; create hands the view system the page from createPage.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.settings.AchievementPanel;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

// internal
class AchievementPageBuilder extends AchievementPageProvider {

  
  final AchievementPageType type;

  
  AchievementPageBuilder(AchievementPageType type) {
    this.type = type;
  }

  
  public AbstractAchievementPage createPage(ViewCache context) {
    // Builds the settings-package AchievementPanel with only the context; its other three
    // arguments are null.
    return new AchievementPanel(context, null, null, null);
  }

  
  @Override
  public ViewHandle create(ViewCache context)
  {
    return createPage(context);
  }
  
}
