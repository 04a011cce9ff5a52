/*
 * Carries a nation's answer to a diplomatic request as a network packet. create runs a chain of
 * checks on the offer and the answering player and returns null on the first failure; otherwise it
 * returns a packet holding the offer id, the responder id and two flags. When the packet finishes,
 * onFinish looks the offer up again through the responder's diplomacy and passes it to apply.
 * apply resolves the offer unless a submission is blocked, records the response in the ledger and,
 * for an unforced answer, notifies the target.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.core.game.board.nation.DiplomacyOffer;
import com.elrefen.app.core.game.board.nation.MessageType;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Topic;
import com.elrefen.app.core.game.board.nation.TradeLedger;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.id.EntityId;

/** An offer response. */
public final class OfferResponse extends Packet {

    /** The serializer for this class. */
    public static final ObjectCodec codec = new OfferResponseSerializer();
    
    //--------------//
    
    EntityId offerRef;
    EntityId playerRef;
    boolean accepted;
    boolean forced;
    
    //--------------//
    
    OfferResponse() {
    	// hidden constructor
    }

    public static OfferResponse create(Nation player, Game2 game, PathFinder pathFinder,
    		DiplomacyOffer offer, Nation responder,
    		boolean accepted, boolean forced) {
    	// offer exists?
    	if (offer == null) {
    		return null;
    	}
    	
    	// source and target exists?
        if (offer.getSource() == null || !offer.getSource().isActive()) {
            return null;
        }
        if (offer.getTarget() == null || !offer.getTarget().isActive()) {
            return null;
        }
    	
    	// valid offer type?
        if (offer.getMessageType() != MessageType.REQUEST) {
            return null;
        }
        
        // valid owner in the terms?
        if (offer.getTerms().getOwner() != null && !offer.getTerms().getOwner().isActive()) {
            return null;
        }
    	
    	// submission demand allowed?
        if (offer.getTopic() == Topic.SUBMIT_DEMAND && offer.getTarget().getState().isRestricted()) {
        	return null;
        }
        
        // submission offer allowed?
        if (offer.getTopic() == Topic.SUBMIT_OFFER && offer.getSource().getState().isRestricted()) {
        	return null;
        }
        
        // can be fulfilled (only if accepted)?
        if (accepted && !offer.canFulfill(game, player)) {
        	return null;
        }
        
        // correct player?
        if (!player.equals(offer.getTarget())) {
        	return null;
        }
        
        //--------------//
        
        // this is ok, return our entry
        OfferResponse response = new OfferResponse();
        
        response.offerRef = offer.getId();
        // The responder, not the player, is stored here; getOffer later looks the offer up in this
        // nation's diplomacy.
        response.playerRef = responder.getId();
        response.accepted = accepted;
        response.forced = forced;
        
        return response;
    }
            
    //--------------//
    
    @Override
    protected final int getType() {
        return 502;
    }
    
    public DiplomacyOffer getOffer(Game2 game) {
    	return (DiplomacyOffer)game.getNation(playerRef).getDiplomacy().find(offerRef);
    }

    public boolean isAccepted() {
    	return accepted;
    }

    public boolean isForced() {
    	return forced;
    }
    
    //--------------//
    
    public static void apply(Game2 game, DiplomacyOffer offer, boolean accepted, boolean forced) {
    	// submissions are only resolved if neither side is blocked
    	boolean flag = true;
    	if (offer.getTopic().isSubmission()) {
    		// If either side blocks the other on the current turn, the resolution is skipped, but
    		// the ledger entry below is still written.
    		if (offer.getSource().getDiplomacy().isBlocked(offer.getTarget(), game.getCalendar().getTurn())) {
    			flag = false;
    		} else if (offer.getTarget().getDiplomacy().isBlocked(offer.getSource(), game.getCalendar().getTurn())) {
    			flag = false;
    		}
    	}
    	
    	// resolve the offer?
    	if (flag) {
    		offer.resolve(game, accepted);
    	}

    	// update ledger
    	TradeLedger.recordResponse(offer, accepted);
    	
    	// notification
    	if (!forced) {
    		// A forced response still records the ledger entry but sends no notification.
    		TradeLedger.notifyNation(offer.getTarget(), offer, true);
    	}
    }
    
    /**
     * All the work happens on finish; updates do nothing for this packet.
     */
    @Override
    protected void onUpdate(Game2 game) {
    }

    @Override
    protected void onFinish(Game2 game) {
        apply(game, getOffer(game), isAccepted(), isForced());
    }
    
}
