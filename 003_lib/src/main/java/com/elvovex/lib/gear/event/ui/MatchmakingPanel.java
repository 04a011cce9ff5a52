/*
 * Painter that shows a single disabled button titled with the translated "Matchmaking" text. paint
 * draws that button onto the target and does not use the width or height.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class MatchmakingPanel extends MatchmakingPanelBase {

  /**
   * This is initialised before the constructor body runs, so the constructor can set the title and
   * the disabled state on it.
   */
  private Button content = new Button(this.getContext().getLayoutMetrics());
  
  public MatchmakingPanel() {
    this(Environment.DEFAULT);
  }

  public MatchmakingPanel(ViewCache cache) {
    super(cache);
    content.setTitle(Messages.translate("Matchmaking[i18n]: Matchmaking"));
    content.setDisabled(true);
  }
  
  @Override
  public void paint(Widget target, int width, int height) {
    target.draw(content);
  }
}
