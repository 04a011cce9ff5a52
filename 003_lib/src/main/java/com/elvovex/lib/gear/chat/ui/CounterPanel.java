/*
 * Wrapper that shows its child only while posting the chat input would cost coins, and checks this
 * on each update. With no game session the child is gone, and without a ChatController target the
 * cost is 0.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.WallCostCalculator;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;

class CounterPanel extends AlignedPanel {
  final ChatPanel2 panel;
  
  CounterPanel(ChatPanel2 panel, Component child) {
    super(child);
    this.panel = panel;
  }

  @Override
  public void update(Clock clock) {
    Session session = GameClient.getGame();
    if (session != null) {
      CoinInformation coins = session.getNotifier().getHistory();
      long value = panel.hasSession ? WallCostCalculator.getMainWallCost(panel.source, panel.input.getText(), coins) : 0;
      
      // Update display.
      getChildWidget().setVisibility(value > 0 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    } else {
      // Not available.
      getChildWidget().setVisibility(Visibility.INVISIBLE_GONE);
    }
    
    // Update child view.
    super.update(clock);
  }

}
