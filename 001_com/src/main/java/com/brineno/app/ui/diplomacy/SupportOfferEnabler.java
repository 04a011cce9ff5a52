/*
 * Decides whether send may be enabled for support actions. It disables send first. It enables it
 * again once a support target and an action are selected and the amount is positive, and a
 * SUPPORT_OFFER must also fit our unit bonus for the chosen record.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

import com.brineno.app.world.World;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.save.Record;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * A state updater when anything of support offer changes.
 */
class SupportOfferEnabler implements SelectionListener {
    
	final SendMessageDialog screen;
	final GameSession context;
	
	SupportOfferEnabler(SendMessageDialog screen, GameSession context) {
		super();
		this.screen = screen;
		this.context = context;
	}
	
    @Override
    public void onSelect() {
        // check if we can enable send button now
        screen.updateSendButton(false);
        // Any kind other than SUPPORT_OFFER, such as a query, needs only the positive amount.
        int offerTarget = screen.supportTarget.getSelectedIndex();
        if (offerTarget >= 0) {
            if (screen.actionList.getSelectedIndex() >= 0) {
                if (screen.supportAmount.getValue() > 0) {
                    Object type = screen.actionIndex.get(screen.actionList.getSelectedIndex());
                    if (type == ActionKind.SUPPORT_OFFER) {
                        Record supportRecord = null;
                        // Index 0 is the terrain record and index n above 0 is player n-1, so
                        // index 2 checks the bonus for player 1. An amount of 30 against a bonus
                        // of 25 keeps send off.
                        if (offerTarget == 0) {
                            supportRecord = ((World) context.getWorld()).getTerrain();
                        } else {
                            supportRecord = ((World) context.getWorld()).getPlayer(offerTarget-1);
                        }
                        if (screen.supportAmount.getValue() <= ((Player) context.getData()).getUnitBonus(supportRecord)) {
                            screen.updateSendButton(true);
                        }
                    } else {
                        // any other offer type requires no further information
                        screen.updateSendButton(true);
                    }
                }
            }
        }
    }

}
