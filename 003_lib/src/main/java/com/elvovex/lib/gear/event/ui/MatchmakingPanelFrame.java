/*
 * View provider around a matchmaking panel. By default it uses the panel resolved from the shared
 * DelegatingView registry under MatchmakingPanelBase.TYPE, and getPainter is narrowed to return
 * that panel.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class MatchmakingPanelFrame extends ViewProvider {

  public MatchmakingPanelBase getPanel() {
    return (MatchmakingPanelBase)super.getPainter();
  }

  public MatchmakingPanelFrame() {
    this((MatchmakingPanelBase) DelegatingView.DEFAULT.resolve(MatchmakingPanelBase.TYPE));
  }

  public MatchmakingPanelFrame(MatchmakingPanelBase panel) {
    super(panel);
  }

  @Override
  public Painter getPainter() {
    return getPanel();
  }
}
