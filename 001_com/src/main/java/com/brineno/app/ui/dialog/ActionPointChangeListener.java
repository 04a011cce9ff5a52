/*
 * Runs whenever BuildDialog's amount control reports a change. It pushes the new amount into the
 * distance and build cost panels, then recomputes the Build button. The action point test runs
 * last, so it can only force the button to disabled.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.styles.Enablement;

class ActionPointChangeListener implements Callback {
  final GameSession model;
  final BuildDialog dialog;

  ActionPointChangeListener(BuildDialog dialog, GameSession model) {
      this.dialog = dialog;
      this.model = model;
  }
  
    @Override
    public void run() {
        dialog.distancePanel.refreshValues(dialog.amountControl.getValue());
        dialog.buildCostPanel.refreshValues(dialog.amountControl.getValue());
        
        // update make active/inactive
        if (dialog.buildingType != null && 
            dialog.buildingType.generator.isOwnerOnly()) {
            
            // Owner-only types need at least one unit: amount 0 disables Build, and 1 or more
            // enables it.
            dialog.buildButton.receiveEvent(dialog.amountControl.getValue() >= 1 ? Enablement.ENABLED : Enablement.DISABLED);
        }
        
        // action point check
        if (dialog.buildingType != null &&
            ((World) model.getWorld()).getSettings().isActionPointsEnabled() && 
            ((Player) model.getData()).getGold() < dialog.buildingType.generator.getBuildPoints()) {
            
            // Example: amount 3 enables Build above, but gold 2 against 5 build points disables it
            // here anyway.
            dialog.buildButton.receiveEvent(Enablement.DISABLED);
      }
    }

}
