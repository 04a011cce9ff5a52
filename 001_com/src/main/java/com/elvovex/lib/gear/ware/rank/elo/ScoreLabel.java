package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.boot.core.gfx.draw.Graphics;
import com.elvovex.lib.ui.layout.style.text.font.TextStyle;
import com.elvovex.lib.ui.layout.widget.control.basic.TextLabel;

/**
 * A score label hidden on narrow panels, to leave room for the selectors.
 */
class ScoreLabel extends TextLabel {

  final RankingSelectionPanel panel;
  
  ScoreLabel(RankingSelectionPanel panel, TextStyle displayStyle, CharSequence text) {
    super(displayStyle, text);
    this.panel = panel;
  }

  @Override
  public void draw(Graphics g) {
    // only drawn when the panel is wide enough
    if (panel.content.getWidth() > 520) {
      super.draw(g);
    }
  }

}
