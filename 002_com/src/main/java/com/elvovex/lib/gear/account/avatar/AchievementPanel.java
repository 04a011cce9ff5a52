/*
 * Session screen around an achievement page; the no-argument constructor creates the page from
 * REGISTRY by AbstractAchievementPage.FACTORY, and getPage, getSessionPage and getContent all
 * return the same cast page.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.kit.gui.page.PageContent;

public final class AchievementPanel extends SessionScreen {
  
  public AchievementPanel() {
    this((AbstractAchievementPage) REGISTRY.create(AbstractAchievementPage.FACTORY));
  }
  
  public AchievementPanel(AbstractAchievementPage page) {
    super(page);
  }
  
  public AbstractAchievementPage getPage() {
    return (AbstractAchievementPage) super.getSessionPage();
  }
  
  @Override
  public SessionPage getSessionPage() {
    return getPage();
  }
  
  @Override
  public PageContent getContent()
  {
    return getPage();
  }

}
