package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.map.MapSettings;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class MoraleShift extends Message {

	// codec
	public static final AbstractSerializer SERIALIZER = new MoraleShiftSerializer();
	
	// parts
	
	ByteValue army;
	int amount;
	
	// construction
	
	MoraleShift() {
	}
	
	/** Creates a new morale shift message or returns null if there is none. */
	public static MoraleShift create(World world) {
	    // get to the rules
        MapSettings rules = world.getTiles().getSettings();
	    
		// weather events are needed for guard morale
		if (!world.getSettings().getDebugMode()) return null;
		
		// check for revolt chance
		if (world.getRandom().nextInt(10000) < rules.getRevoltChance()) {
		    // find an army's internal morale to boost/lower
		    Snapshot army = null;
		    // At most 1000 random picks; if none has weather, no message is made.
		    for (int j=0; army == null && j<1000; j++) {
		        // look for weather event
		        int pos = world.getRandom().nextInt(world.getPieceListTotal());
		        Snapshot snapshot = world.getPieceSnapshot(pos);
		        if (!snapshot.hasCivilization) continue;
		        
		        army = snapshot;
		    }
		    
		    // shift morale of guards!
            int amount = 0;
		    if (army != null) {
		        // random amount between min and max
		        amount = rules.getMoraleShiftMin() + world.getRandom().nextInt(rules.getMoraleShiftMax() - rules.getMoraleShiftMin() + 1);
		        // adjust?
                if (world.getSettings().hasBonus()) {
                    // scale by the owner's ranking percentile
                    RankingTable ranking = RankingTable.create(world.getObjective());
                    int percentile = ranking.getPercentile(army.ownership.getOwner());
                    if (amount >= 0) {
                        // A gain grows with the owner's percentile and a loss shrinks with it;
                        // e.g. percentile 40 turns +10 into +14 and -10 into -6.
                        amount += amount * percentile / 100;
                    } else {
                        amount = amount * (100 - percentile) / 100;
                    }
                }

                // don't exceed limits
		        int morale = army.province.getLoyalty();
		        // The amount is clipped so morale stays within 0..100; a clip down to 0 drops the
		        // message.
		        if (morale + amount > 100) {
		            amount = 100 - morale;
                } else if (morale + amount < 0) {
		            amount = 0 - morale;
                }

                // no change? no message
                if (amount == 0) army = null;
		    }

			// only if we found one army:
			if (army != null) {
				// create message for the random morale shift
				MoraleShift msg = new MoraleShift();
				msg.army = army.getKey();
				msg.amount = amount;
				return msg;
			}
		}
		return null;
	}

	// getters
	
	@Override
	protected int getTypeId() {
		return 917;
	}

	public Snapshot getArmy(World world) {
		return world.getPieceListByKey(army);
	}
	
	public int getAmount() {
		return amount;
	}
	
	// actions
	
	@Override
	protected void onApply(World world) {
	}
	
	@Override
	protected void onNotify(World world) {
		Snapshot snapshot = getArmy(world);
		
		// affect weather
        if (world.getSettings().getDebugMode()) {
			// The amount was clipped against the morale seen at creation, so the result stays in
			// range only if morale is unchanged by then.
			snapshot.province.setLoyalty(snapshot.province.getLoyalty() + amount);
		}
	}

}
