/*
 * Factory created by MatchmakingPageType. create returns a new MatchmakingPage built with its
 * no-argument constructor.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/* package */ class MatchmakingPageFactory extends MatchmakingPageTypeBase {
  
  final MatchmakingPageType factory;
  
  /* package */ MatchmakingPageFactory(MatchmakingPageType factory) {
    this.factory = factory;
  }

  public MatchmakingPageBase createPage(ViewCache cache) {
    return new MatchmakingPage();
  }
  
  @Override
  public ViewHandle create(ViewCache cache) {
    return createPage(cache);
  }
}
