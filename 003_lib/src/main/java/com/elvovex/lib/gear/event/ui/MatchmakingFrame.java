/*
 * View wrapper around a matchmaking page. By default it uses the page that the shared
 * DelegatingView registry resolves for MatchmakingPageBase.TYPE, and getContext is narrowed to
 * return that page.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class MatchmakingFrame extends DelegatingView {

  public MatchmakingFrame() {
    this((MatchmakingPageBase) DelegatingView.DEFAULT.resolve(MatchmakingPageBase.TYPE));
  }

  public MatchmakingFrame(MatchmakingPageBase page) {
    super(page);
  }

  public MatchmakingPageBase getPage() {
    return (MatchmakingPageBase)super.getContext();
  }
  
  @Override
  public ViewHost getContext() {
    return getPage();
  }
}
