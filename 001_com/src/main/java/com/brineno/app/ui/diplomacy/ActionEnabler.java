/*
 * Decides whether the send button may be enabled for a trade offer. Each run disables it first. It
 * enables it again only when a target and an action are selected, both amounts are positive, and
 * the limit for that kind holds.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

import com.brineno.app.world.World;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.save.Record;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * A state updater when anything of a trade action changes.
 */
class ActionEnabler implements SelectionListener {

	final SendMessageDialog screen;
	final GameSession context;
	
	ActionEnabler(SendMessageDialog screen, GameSession context) {
		super();
		this.screen = screen;
		this.context = context;
	}
	
    @Override
    public void onSelect() {
        // check if we can enable send button now
        screen.updateSendButton(false);
        // Only TRADE_CALL and TRADE_SELL can enable send; other kinds leave it disabled. For a
        // call, the sell amount must not exceed our cash, so selling 50 with 40 cash keeps it off.
        // For a sell, the buy amount must not exceed our unit bonus for the target player's
        // record.
        int target = screen.targetChoice.getSelectedIndex();
        if (target >= 0) {
            if (screen.actionList.getSelectedIndex() >= 0) {
                if (screen.buyAmount.getValue() > 0) {
                    if (screen.sellAmount.getValue() > 0) {
                        Object type = screen.actionIndex.get(screen.actionList.getSelectedIndex());
                        if (type == ActionKind.TRADE_CALL) {
                            if (screen.sellAmount.getValue() <= ((Player) context.getData()).getCash()) {
                                screen.updateSendButton(true);
                            }
                        } else if (type == ActionKind.TRADE_SELL) {
                            Record supplyRecord = ((World) context.getWorld()).getPlayer(target);
                            if (screen.buyAmount.getValue() <= ((Player) context.getData()).getUnitBonus(supplyRecord)) {
                                screen.updateSendButton(true);
                            }
                        }
                    }
                }
            }
        }
    }

}
