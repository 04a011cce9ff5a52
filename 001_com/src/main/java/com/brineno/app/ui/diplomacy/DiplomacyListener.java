package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.widget.event.listener.LinkListener;

/**
 * Link handler that opens the diplomacy happiness dialog; the clicked label is ignored.
 */
class DiplomacyListener implements LinkListener {

  final TaxBreakdown panel;
  final GameSession context;
  
  DiplomacyListener(TaxBreakdown panel, GameSession context) {
    this.panel = panel;
    this.context = context;
  }

  @Override
  public void onLinkClicked(String label) {
    UiFactory.getCurrent().draw(new DiplomacyHappinessDialog(context));
  }
}
