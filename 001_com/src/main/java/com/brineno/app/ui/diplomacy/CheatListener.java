/*
 * Turns repeated card selections in the nation information dialog into debug actions, but only
 * when the session is a GameScreen2. The click counter lives on the owning
 * NationInformationDialog, so it persists between selections. Picking the session's own player
 * sends the ASSETS, MORALE or INVENT event in its FULL or ZERO form at counts five, seven and
 * nine. Picking any other player passes it to swapPlayer at count three.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameScreen2;
import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.CardSelectionListener;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Tech;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.dialog.Services;

class CheatListener implements CardSelectionListener {

    final GameSession view;
    final NationInformationDialog owner;

    CheatListener(NationInformationDialog owner, GameSession view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onSelect(Player player) {
        // Any other session type ignores selections completely and does not advance the counter.
        if (view instanceof GameScreen2) {
            // repeated selections: own player applies cheats, another player is selected after three
            owner.selectionState += 1;
            // The counter is advanced before this check, so picks of any player count toward every
            // threshold. Starting from 0, two picks of other players and then three of the own
            // player reach 5 and fire the assets cheat.
            if (player.equals(view.getData())) {
                // The shift key decides the direction. With shift held the ZERO cheats are used,
                // otherwise the FULL ones.
                boolean zero = Services.getNetwork().getState().isShiftDown();
                // Counts 6 and 8 do nothing, so each later cheat needs two more selections. The
                // counter goes back to zero in this branch only after the count-9 cheat.
                if (owner.selectionState == 5) {
                    // cheat
                    ((ActionHandler) view.getPayload()).handleEvent(zero ? Tech.ASSETS_ZERO : Tech.ASSETS_FULL);
                    ((ActionHandler) view.getPayload()).isBusy();
                    Log.info("Cheat Deal Applied: " + (zero ? "Cheat.ASSETS_ZERO" : "Cheat.ASSETS_FULL"));
                }
                else if (owner.selectionState == 7) {
                    // cheat
                    ((ActionHandler) view.getPayload()).handleEvent(zero ? Tech.MORALE_ZERO : Tech.MORALE_FULL);
                    ((ActionHandler) view.getPayload()).isBusy();
                    Log.info("Cheat Deal Applied: " + (zero ? "Cheat.MORALE_ZERO" : "Cheat.MORALE_FULL"));
                }
                else if (owner.selectionState == 9) {
                    // cheat
                    ((ActionHandler) view.getPayload()).handleEvent(zero ? Tech.INVENT_ZERO : Tech.INVENT_FULL);
                    ((ActionHandler) view.getPayload()).isBusy();
                    Log.info("Cheat Deal Applied: " + (zero ? "Cheat.INVENT_ZERO" : "Cheat.INVENT_FULL"));
                    owner.selectionState = 0;
                }
            }
            else {
                // Reaching 3 on another player swaps to it and resets the counter. Other counts
                // that land here, including 5, 7 and 9, trigger nothing.
                if (owner.selectionState == 3) {
                    ((GameScreen2)view).swapPlayer(player);
                    owner.selectionState = 0;
                }
            }
        }
    }
}
