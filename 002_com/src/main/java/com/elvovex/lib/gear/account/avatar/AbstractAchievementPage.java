/*
 * Base for session pages that show unlocked achievements; FACTORY is the shared key that
 * AchievementPanel's no-argument constructor uses to create the page.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The page that shows unlocked achievements.
 */
public abstract class AbstractAchievementPage extends SessionPage {

  
  public static final ViewKey FACTORY = new AchievementPageType();
  

  protected AbstractAchievementPage(ViewCache context, Session session, PageSettings settings) {
    super(context, session, settings);
  }


}
