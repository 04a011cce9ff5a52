/*
 * Handles a pick in PolicyPanel's tax selector. With a player loaded and an index different from
 * the player's current tax rate, it hands the matching PercentLevel to the session's ActionHandler
 * through addItem and then calls the callback.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class TaxRateListener implements SelectionListener {

  final GameSession context;
  final ChangeCallback callback;
  final PolicyPanel panel;
  
  TaxRateListener(PolicyPanel panel, GameSession context, ChangeCallback callback) {
    this.panel = panel;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onSelect() {
    int newIndex = panel.taxRateSelector.getSelectedIndex();
    if (newIndex >= 0 && context.getData() != null) {
      // The index maps to PercentLevel.getValues() because the panel filled the selector in that
      // order; re-picking the current rate sends nothing.
      if (newIndex != ((Player)context.getData()).getTaxRate().ordinal() && context.getPayload() != null) {
        ((ActionHandler)context.getPayload()).addItem(PercentLevel.getValues()[panel.taxRateSelector.getSelectedIndex()]);
        ((ActionHandler)context.getPayload()).isBusy();
        
        callback.onChange();
      }
    }
  }
}
