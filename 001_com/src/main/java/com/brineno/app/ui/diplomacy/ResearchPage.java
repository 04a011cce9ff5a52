/*
 * Vertical layout holding a small spacer above a level tree; each level picked in the tree goes
 * through ResearchListener to the given ResearchPanel, which opens that level's details. setSource
 * narrows the tree to one player.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.brineno.app.ui.dialog.LevelTreePanel;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class ResearchPage extends WeightedLinearLayout {

  private LevelTreePanel list;

  public ResearchPage(GameSession game, ResearchPanel researchPanel) {
    super(Orientation.VERTICAL, 4);

    // the content
    addChild(UiFactory.newCanvasSized(0, 2));

    // list
    list = new LevelTreePanel(game, new ResearchListener(this, researchPanel));
    // Added with a weight, unlike the spacer above, and wrapped in a VerticalBox.
    addWeighted(new VerticalBox(list));

    // set source
    setSource((Player)null);
  }

  /**
   * Passes the player straight to the tree's filter; the constructor calls it with null.
   */
  public void setSource(Player source) {
    list.setFilter(source);
  }

  public void reset() {
    // do nothing
  }

}
