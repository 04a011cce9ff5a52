/*
 * Reacts to a pick in PolicyPanel's levy selector. When a player is loaded and the chosen index
 * differs from that player's current science rate, it shows the taxes tutorial, passes the
 * matching PercentLevel to the session's ActionHandler through removeItem, and notifies the
 * callback.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class LevyRateListener implements SelectionListener {

  final GameSession context;
  final ChangeCallback callback;
  final PolicyPanel panel;
  
  LevyRateListener(PolicyPanel panel, GameSession context, ChangeCallback callback) {
    this.panel = panel;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onSelect() {
    int newIndex = panel.levyRateSelector.getSelectedIndex();
    // A negative index means nothing is selected, and a null player means there is nothing to
    // change.
    if (newIndex >= 0 && context.getData() != null) {
      if (newIndex != ((Player)context.getData()).getScienceRate().ordinal() && context.getPayload() != null) {
        Tutorials.show(TutorialMissions.taxesAction);
        
        ((ActionHandler)context.getPayload()).removeItem(PercentLevel.getValues()[panel.levyRateSelector.getSelectedIndex()]);
        ((ActionHandler)context.getPayload()).isBusy();
        
        callback.onChange();
      }
    }
  }
}
