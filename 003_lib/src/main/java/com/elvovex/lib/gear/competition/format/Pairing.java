package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.ware.achievement.AchievementId;

/**
 * Pairs a time with a list of seats.
 */
public final class Pairing {

	/**
	 * Shared stateless serializer instance, used by RoundSerializer for every pairing in a round.
	 */
	public static final AbstractSerializer serializer = new PairingSerializer();
    
	long time;    
    
	ObjectList seats;
	
	/**
	 * Used by PairingSerializer, which fills time and seats directly after construction.
	 */
	Pairing() {
	}
	
	//creates a pairing with a single seat
	Pairing(long time, AchievementId item, long count) {
		this.time = time;

		// Always starts with exactly one seat.
		this.seats = new ObjectList(2);
		this.seats.add(new Seat(item, count));
	}
	
	public long getTime() {
		return time;			
	}
	
	//get the [i]-th seat
	public Seat getSeat(int i) {
		return (Seat) seats.get(i);
	}

	/** Number of seats in this pairing */
	public int getSeatCount() {
		return seats.size();
	}
}
