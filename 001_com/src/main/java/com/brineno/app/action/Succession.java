package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Succession extends Message {

    public static final AbstractSerializer serializer31 = new SuccessionSerializer();
	
    /**
     * Returns null when the feature is disabled; otherwise a message whose pending flag says
     * whether the candidate changes.
     */
    public static Succession create(World world) {
        if (!world.getSettings().getShowCities()) {
        	return null;
        }

    	// check whether a single player has become dominant
    	boolean pending = false;
    	Player successor = null;
    	Negotiation negotiation = world.getTiles().getNegotiation();
    	// While a negotiation is pending, nothing is checked, so the message carries no change.
    	if (!negotiation.isPending(world)) {
	    	int total = world.getTiles().getCachedCount();
			int top = -1;
			Player first = null;
			for (int i = 0; i < world.count(); i++) {
				Player player = world.getPlayerAt(i);
				int wealth = player.getCachedTotal(world);
				if (wealth > top) {
					first = player;
					top = wealth;
				}
			}

			// see if a strong enough player has come to a position where they overwhelm others
			int topPercentage = 100 * top / total;
			if ((first != null) && (topPercentage >= 40)) {
				// player must lead all others by more than 5 percentage points
				boolean champion = true;
				// For example a leader at 45 percent fails if any other player has 40 percent or
				// more.
				int cutoff = topPercentage - 5;
				for (int i = 0; i < world.count(); i++) {
					Player current = world.getPlayerAt(i);
					if (!first.equals(current)) {
						int otherPercentage = 100 * current.getCachedTotal(world) / total;
						if (otherPercentage >= cutoff) {
							// another player is too close
							champion = false;
							break;
						}
					}
				}
				
				if (champion) {
					// A champion who already is the partner produces no pending change.
					if (!first.equals(negotiation.getPartner())) {
						// new best candidate
						pending = true;
						successor = first;
					} 
				} else {
					// switch to none
					if (negotiation.getPartner() != null) {
						pending = true;
						successor = null;
					}
				}
			} else {
				// no one has the required strength
				if (negotiation.getPartner() != null) {
					pending = true;
					successor = null;
				}
			}
    	}
    	
		Succession update = new Succession();
		update.pending = pending;
		update.successorId = successor != null ? successor.getKey() : null;
    	return update;
    }
	
    boolean pending;
    ByteValue successorId;   // null == no successor

    Succession() {
    }
    
    @Override
    protected int getTypeId() {
    	return 920;
    }
    
	@Override
	protected void onApply(World world) {
		// Only a non-pending message may accept a due reply, so a change of candidate and an
		// acceptance never happen in the same turn.
		if (!getView()) {
			// accept a due reply
			Negotiation negotiation = world.getTiles().getNegotiation();
			if (negotiation.isReplyDue(world)) {
				negotiation.accept(world);
			}
		}
    }

    public boolean getView() {
    	return pending;
    }
    
    public Player getSuccessor(World world) {
    	return successorId != null ? world.getPlayerByKey(successorId) : null;
    }
    
    @Override
    protected void onNotify(World world) {
    	if (getView()) {
	    	// start new challenge
			Negotiation negotiation = world.getTiles().getNegotiation();
			Player successor = getSuccessor(world);
			if (successor != null) {
				// new best candidate
				negotiation.begin(successor, world);
			} else {
				// switch to none
				negotiation.reset();
			}
    	}
	}
	
}
