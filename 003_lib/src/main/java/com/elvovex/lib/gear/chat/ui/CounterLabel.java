/*
 * Label showing the coin cost of posting the current chat input. The cost is recomputed on each
 * update from the session's coin history, and the label is redrawn only when the number changes;
 * it is 0 without a ChatController target.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.CoinInformation;
import com.elvovex.lib.gear.inventory.WallCostCalculator;

class CounterLabel extends TextValue {
  /**
   * Starts at Long.MIN_VALUE so that the first cost computed, even 0, is displayed.
   */
  private long lastValue = Long.MIN_VALUE;
  final ChatPanel2 panel;
  
  CounterLabel(ChatPanel2 panel, Ticker ticker) {
    super(ticker);
    this.panel = panel;
  }
  
  @Override
  public void update(Clock clock) {
    Session session = GameClient.getGame();
    if (session != null) {
      CoinInformation coins = session.getNotifier().getHistory();
      long value = panel.hasSession ? WallCostCalculator.getMainWallCost(panel.source, panel.input.getText(), coins) : 0;
      
      // Update display.
      if (value != lastValue) {
        lastValue = value;
        setText(String.valueOf(value));
      }
    }
    
    // Update child views.
    super.update(clock);
  }

}
