/*
 * Turns the dialog's selected action into a game command when the send handle starts. The
 * actionIndex entry at the action list's selection picks the branch. Trade and support kinds
 * gather two record/amount pairs for recordAction, and message entries send text. War and
 * relation-cancel entries call the handler with the chosen nation and play music. Every branch
 * then calls isBusy on the same handler, and the dialog is refreshed at the end. An entry that
 * matches no branch throws before that refresh.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.AiMessage;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.music.Music2;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * The action submitter that handles all needs.
 */
class ActionSubmitter extends HandleAdapter {

	final SendMessageDialog screen;
	final GameSession context;

	ActionSubmitter(SendMessageDialog screen, GameSession context) {
		super();
		this.screen = screen;
		this.context = context;
	}
	
	@Override
	public void start() {
		// The tutorial hint is shown before any dispatch, so it appears even when the dispatch
		// below throws.
		Tutorials.show(TutorialMissions.allianceSendAction);
    	
        Object action = screen.actionIndex.get(screen.actionList.getSelectedIndex());
        if (action instanceof ActionKind) {
            ActionKind actionKind = (ActionKind)action;
            // record1/osum1 form one side and record2/osum2 the other. Kinds not handled below
            // keep null and zero, and both building slots stay null.
            Record record1 = null;
            int osum1 = 0;
            Record record2 = null;
            int osum2 = 0;
            BuildingType bdg1 = null;
            BuildingType bdg2 = null;
            // For TRADE_CALL the terrain record pairs with the sell amount and the target player
            // with the buy amount. TRADE_SELL swaps the records, so the target player takes the
            // buy amount and the terrain takes the sell amount.
            if (actionKind == ActionKind.TRADE_CALL) {
                record1 = ((World) context.getWorld()).getTerrain();
                osum1 = screen.sellAmount.getValue();
                record2 = ((World) context.getWorld()).getPlayer(screen.targetChoice.getSelectedIndex());
                osum2 = screen.buyAmount.getValue();
            } else if (actionKind == ActionKind.TRADE_SELL) {
                record1 = ((World) context.getWorld()).getPlayer(screen.targetChoice.getSelectedIndex());
                osum1 = screen.buyAmount.getValue();
                record2 = ((World) context.getWorld()).getTerrain();
                osum2 = screen.sellAmount.getValue();
            } else if (actionKind == ActionKind.SUPPORT_OFFER) {
                // Support target index 0 means the terrain record, and index n above 0 maps to
                // player n-1, so index 3 gives player 2. An offer fills the first pair and a query
                // fills the second.
                int offerTarget = screen.supportTarget.getSelectedIndex();
                if (offerTarget == 0) {
                    record1 = ((World) context.getWorld()).getTerrain();
                } else {
                    record1 = ((World) context.getWorld()).getPlayer(offerTarget-1);
                }
                osum1 = screen.supportAmount.getValue();   
            } else if (actionKind == ActionKind.SUPPORT_QUERY) {
                int queryTarget = screen.supportTarget.getSelectedIndex();
                if (queryTarget == 0) {
                    record2 = ((World) context.getWorld()).getTerrain();
                } else {
                    record2 = ((World) context.getWorld()).getPlayer(queryTarget-1);
                }
                osum2 = screen.supportAmount.getValue();
            }
            // Passed as is; it is null when the nation choice holds no selection, as after the
            // panel refresher's reset.
            Player offerPlayer = (Player)screen.nationChoice.getSelected();
            ((ActionHandler)context.getPayload()).recordAction(screen.nation, actionKind, record1, osum1, record2, osum2, bdg1, bdg2, offerPlayer, null, null);
            ((ActionHandler) context.getPayload()).isBusy();
        } else if ((action == SendMessageDialog.ACTION_SEND) || (action == SendMessageDialog.ACTION_SEND_UNAVAILABLE)) {
            String message;
            if (action == SendMessageDialog.ACTION_SEND) {
                // ACTION_SEND takes the free text, while the unavailable variant takes the canned
                // message at the template choice's index.
                message = screen.messageInput.getText().toString();
            } else {
                // for unavailable treat it like a canned message
                message = AiMessage.aiMessages[screen.templateChoice.getSelectedIndex()];
            }
            ((ActionHandler)context.getPayload()).sendMessage(screen.nation, message);
            ((ActionHandler) context.getPayload()).isBusy();
        } else if (action == SendMessageDialog.ACTION_DECLARE_WAR) {
            ((ActionHandler)context.getPayload()).finishTurn(screen.nation);
            ((ActionHandler) context.getPayload()).isBusy();
            
            // play new war declared music
            BrineNoApp.getBootConfig().play(Music2.diploWarNewMusic);
            
            // check if the "tough guy" award hasn't been received yet
            if (((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardToughGuyKey) <= 0L) {
	            // Runs only while the stored award value is zero or below, and sets it to 1 at
	            // most once per qualifying war.
	            final World world = (World) context.getWorld();
	            final Player player = (Player) context.getData();
	            final Player opponent = screen.nation;
	            // If our cached total is 10 and the opponent's is 71, then 70 < 71 and the award
	            // is set. With the opponent at 70 it is not.
	            if (player.getCachedTotal(world) * 7 < opponent.getCachedTotal(world)) {
	            	// opponent more than seven times our size -> award it!
	                ((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardToughGuyKey, 1L);
	            }
            }
        } else if (action == SendMessageDialog.ACTION_CANCEL_RELATION) {
            ((ActionHandler)context.getPayload()).beginTurn(screen.nation);
            ((ActionHandler) context.getPayload()).isBusy();
            
            // play relation canceled music
            BrineNoApp.getBootConfig().play(Music2.diploCancelMusic);
        } else {
            // An actionIndex entry not matched above ends here, so a new entry needs its own
            // branch or sending it fails without a refresh.
            throw new RuntimeBootException("Dispatch type not implemented: " + action);
        }
        
        // update all again
        screen.refresh();
		
	}
	
}
