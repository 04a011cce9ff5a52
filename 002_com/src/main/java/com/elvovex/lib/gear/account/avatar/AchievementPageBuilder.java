package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.settings.AchievementPanel;
import com.elvovex.lib.kit.gui.page.Page;
import com.elvovex.lib.kit.gui.page.PageContext;

// internal
class AchievementPageBuilder extends AchievementPageProvider {

  
  /**
   * The type that created this builder.
   */
  final AchievementPageType type;

  
  AchievementPageBuilder(AchievementPageType type) {
    this.type = type;
  }

  
  public AbstractAchievementPage createPage(PageContext context) {
    // The holder is passed as null, but the page constructor reads holder.getImage(), so this path
    // throws.
    return new AchievementPanel(context, null, null, null);
  }

  
  @Override
  public Page create(PageContext context)
  {
    // Delegates to the typed factory method.
    return createPage(context);
  }
  
}
