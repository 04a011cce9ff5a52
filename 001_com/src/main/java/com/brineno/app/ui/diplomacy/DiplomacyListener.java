/*
 * Click handler for the Diplomacy label in TaxBreakdown's population section: any action, whatever
 * its label, opens a DiplomacyHappinessDialog for the stored session through the current
 * UiFactory.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.ActionListener;

class DiplomacyListener implements ActionListener {

  final TaxBreakdown panel;
  final GameSession context;
  
  DiplomacyListener(TaxBreakdown panel, GameSession context) {
    this.panel = panel;
    this.context = context;
  }

  @Override
  public void onAction(String label) {
    UiFactory.getCurrent().draw(new DiplomacyHappinessDialog(context));
  }
}
