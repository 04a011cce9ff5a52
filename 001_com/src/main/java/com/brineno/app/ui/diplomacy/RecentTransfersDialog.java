/*
 * Lists a nation's accepted support transfers, each as a row naming the other nation and a signed
 * amount. The constructor makes two passes over the nation's economy entries. The first counts
 * accepted SUPPORT_OFFER and SUPPORT_QUERY messages to size the list, and the second walks from
 * the last entry to the first, adding a row and a separator for each match. Rows marked ► negate
 * the stored army amount and rows marked ◄ keep its sign.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.RequestStatus;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.ui.dialog2.AmountType;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class RecentTransfersDialog extends ResizablePanel {

	/**
	 * The nation is dereferenced straight away, so it must not be null.
	 */
	public RecentTransfersDialog(GameSession game, Player nation) {
    	super(null, 440, 340, Messages.translate("RecentTransfers[i18n]: Recent Transfers"));

    	// find # of entries
    	int count = 0;
    	// The counting pass uses the same status and topic filter as the building pass, so count
    	// equals the number of rows added.
    	for(int i = 0; i < nation.getEconomy().size(); i++) {
    		Structure entry = nation.getEconomy().getEntry(i);
    		if (entry instanceof TopicMessage) {
        		TopicMessage message = (TopicMessage)entry;
        		if (message.getStatus() == RequestStatus.RESPONSE_ACCEPTED) {
        			if (message.getTopic() == ActionKind.SUPPORT_OFFER || message.getTopic() == ActionKind.SUPPORT_QUERY) {
        				count++;
        			}
        		}
    		}
    	}
    	    	
    	// create and optimize list
    	WeightedLinearLayout list = UiFactory.newVerticalStripSized(1+(count*2));
    	if (count == 0) {
    		// With no matches only a blank weighted canvas fills the frame.
    		list.addWeighted(UiFactory.newCanvas());
    	}
    	else {
	    	// Walks backwards, so the last entry in the economy list is shown at the top.
	    	for(int i = nation.getEconomy().size()-1; i >= 0; i--) {
	    		Structure entry = nation.getEconomy().getEntry(i);
	    		if (entry instanceof TopicMessage) {
	        		TopicMessage message = (TopicMessage)entry;
	        		if (message.getStatus() == RequestStatus.RESPONSE_ACCEPTED) {
	        			if (message.getTopic() == ActionKind.SUPPORT_OFFER) {
	        				// determine incoming/outgoing
	        				if (nation.equals(message.getOwner())) { // outgoing
	        					// The nation made the offer, so it gives the from-side amount,
	        					// shown negated next to the receiving target.
	        					MonetaryFundsLabel value = new MonetaryFundsLabel(game, message.getTarget2().getFrom());
	        					value.setAmountType(AmountType.PLUS_MINUS);
	        					value.setAmount(-message.getTarget2().getFromArmies());
    	        				list.addChild(UiFactory.newSpannedRow(".-.",
            	        				new ColoredText('\u25ba'+describeNation(game, message.getTarget()), -5197648),
    	        	        			UiFactory.newCanvas(),
    	        	        			value));
	        				}
	        				else { // incoming
	        					// Another nation's offer to this one, so the from-side amount
	        					// arrives and is shown with its own sign next to the offering
	        					// owner.
	        					MonetaryFundsLabel value = new MonetaryFundsLabel(game, message.getTarget2().getFrom());
	        					value.setAmountType(AmountType.PLUS_MINUS);
	        					value.setAmount(message.getTarget2().getFromArmies());
    	        				list.addChild(UiFactory.newSpannedRow(".-.",
            	        				new ColoredText('\u25c4'+describeNation(game, message.getOwner()), -5197648),
    	        	        			UiFactory.newCanvas(),
    	        	        			value));
	        				}
	        				// Each transfer row is followed by a separator, matching the
	        				// two-per-entry sizing.
	        				list.addChild(new Picker(Orientation.HORIZONTAL));
	        			}
	        			else if (message.getTopic() == ActionKind.SUPPORT_QUERY) {
	        				// determine incoming/outgoing
	        				if (nation.equals(message.getOwner())) { // outgoing
	        					// The nation asked for support, so the to-side amount arrives and
	        					// is shown with its own sign next to the asked target.
	        					MonetaryFundsLabel value = new MonetaryFundsLabel(game, message.getTarget2().getTo());
	        					value.setAmountType(AmountType.PLUS_MINUS);
	        					value.setAmount(message.getTarget2().getToArmies());
    	        				list.addChild(UiFactory.newSpannedRow(".-.",
            	        				new ColoredText('\u25c4'+describeNation(game, message.getTarget()), -5197648),
    	        	        			UiFactory.newCanvas(),
    	        	        			value));
	        				}
	        				else { // incoming
	        					// Another nation asked this one, so the to-side amount leaves and
	        					// is shown negated next to the asking owner.
	        					MonetaryFundsLabel value = new MonetaryFundsLabel(game, message.getTarget2().getTo());
	        					value.setAmountType(AmountType.PLUS_MINUS);
	        					value.setAmount(-message.getTarget2().getToArmies());
    	        				list.addChild(UiFactory.newSpannedRow(".-.",
            	        				new ColoredText('\u25ba'+describeNation(game, message.getOwner()), -5197648),
    	        	        			UiFactory.newCanvas(),
    	        	        			value));
	        				}
	        				list.addChild(new Picker(Orientation.HORIZONTAL));
	        			}
	        		}
	    		}
	    	}
    	}

    	// add to box
    	add(new FramedPanel(Messages.translate("InAndOut[i18n]: In & Out"), new VerticalBox(list)));
	}

	/**
	 * Used for every row label, so all counterparts are described the same way.
	 */
	private String describeNation(GameSession game, Player nation) {
		return nation.describe(game);
	}

}
