/*
 * Wraps a PlayerPanelBase in a DelegatingView. getPanel reads super.getContext, because calling
 * the overridden getContext there would recurse endlessly.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class PanelContainer extends DelegatingView  {
  
  public PanelContainer(PlayerPanelBase panel) {
    super(panel);
  }
  
  public PlayerPanelBase getPanel() {
    return (PlayerPanelBase)super.getContext();
  }
  
  @Override
  public ViewHost getContext() {
    return getPanel();
  }

}
