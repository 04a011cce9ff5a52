/*
 * Reacts to a building type chosen in BuildDialog's option list by applying it to the dialog, then
 * setting the amount range and the Build button. Troop types get a bounded count and leave the
 * button to ActionPointChangeListener. Other types are fixed at one and are checked here for
 * payment, population and action points.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class TileSelectionHandler implements OptionSelectListener {
    final GameSession model;
    final BuildDialog dialog;

    TileSelectionHandler(BuildDialog dialog, GameSession model) {
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onEntrySelected(SnapshotData bt) {
        // Nothing happens, not even clearing the type, until BuildDialog has installed the amount
        // listener.
        if (dialog.amountControl.getChangeListener() != null) {
	        BuildDialog.selectBuildingType(dialog, bt);
	        
            if (bt != null) {
                Tutorials.show(TutorialMissions.buildNewTroopsAction, bt.getKey());
                
	            // The max is computed for the tile, or for the settlement's location when no tile
	            // is set.
	            if (bt.generator.isOwnerOnly()) {
	                // troop build
                    // re-apply the max count
                    dialog.amountControl.setMax(bt.generator.maxAmount(dialog.tile != null ? dialog.tile : dialog.settlement.map.getLocation(), (Player) model.getData()));
                    // reset the current count and notify
                    dialog.amountControl.setValue(0);
                    // Value 0 plus this listener run leaves Build disabled until the player raises
                    // the count to at least 1.
                    dialog.amountControl.getChangeListener().run();
	                // show troops
	                dialog.amountRow.setVisibility(Visibility.VISIBLE);
	            } else {
	                // piece build
                    // re-apply the max/current both being 1
                    dialog.amountControl.setMax(1);
                    dialog.amountControl.setValue(1);
                    // Running the listener first lets the checks below overwrite the button state
                    // it sets.
                    dialog.amountControl.getChangeListener().run();
	                // hide troops
	                dialog.amountRow.setVisibility(Visibility.INVISIBLE_GONE);
	                
                    boolean isAllowed = bt.generator.canPay((Player) model.getData(), 1);
                    int oreNeeded = bt.generator.getCount();
                    Province tile = dialog.getTargetTile();
                    // Ore here is the population of the tile's civ piece, or zero without one.
                    // Example: needing 5 with population 3 disables Build even when payment
                    // passes.
                    int oreAvailable = tile.hasCivPiece() ? tile.getCivPiece().province.getPopulation() : 0;
                    if (isAllowed && oreAvailable >= oreNeeded) {
                          dialog.buildButton.receiveEvent(Enablement.ENABLED);
                      } else {
                        dialog.buildButton.receiveEvent(Enablement.DISABLED);
                      }
	                
	                // action point check!
	                if (((World) model.getWorld()).getSettings().isActionPointsEnabled() && 
	                    ((Player) model.getData()).getGold() < bt.generator.getBuildPoints()) {
	                    
                         // Applied last, so missing gold can only turn the button off: gold 2
                         // against 5 build points disables it.
                         dialog.buildButton.receiveEvent(Enablement.DISABLED);
	                }
	            }
            }
        }
    }
}
