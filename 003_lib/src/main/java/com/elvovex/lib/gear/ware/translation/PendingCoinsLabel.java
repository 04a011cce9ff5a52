/*
 * Text label that, on each update tick, shows the owning page's pending coin reward, and only
 * recomputes the text when the finished count changes.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Ticker;

class PendingCoinsLabel extends TextValue {

  /**
   * -1 marks the no-data state, so '-' is written once when data goes away rather than on every
   * tick.
   */
  private long lastCoins = -1;
  final TranslationPage owner;

  PendingCoinsLabel(final TranslationPage page, final Ticker style) {
    super(style);
    this.owner = page;
  }

  @Override
  public void update(final Clock clock) {
    super.update(clock);
    if (owner.user != null && owner.user.hasData()) {
      if (lastCoins != owner.user.getIndexData().getFinished()) {
        lastCoins = owner.user.getIndexData().getFinished();
        if (lastCoins <= 0) {
          // empty-set sign
          setText(String.valueOf('\u2205'));
        } else {
          // Example: 3 finished with 10 coins per unit shows +30.
          setText("+" + (owner.game.getNotifier().getCoinsInfo().getCoinsPerUnit() * lastCoins));
        }
      }
    } else {
      if (lastCoins != -1) {
        lastCoins = -1;
        setText("-");
      }
    }
  }

}
