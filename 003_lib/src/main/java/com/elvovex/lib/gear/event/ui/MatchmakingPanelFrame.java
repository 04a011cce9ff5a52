package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Provider exposing its painter typed as MatchmakingPanelBase; the cast fails otherwise.
 */
public class MatchmakingPanelFrame extends ViewProvider {

  public MatchmakingPanelBase getPanel() {
    return (MatchmakingPanelBase)super.getPainter();
  }

  public MatchmakingPanelFrame() {
  }

  @Override
  public Painter getPainter() {
    return getPanel();
  }
}
