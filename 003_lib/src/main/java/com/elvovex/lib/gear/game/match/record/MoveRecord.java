/*
 * Pairs a match Session with its seats, stored in an OrderedMap under each seat's own getIndex.
 * The int overload of create builds the seats from a player count and passes them to the varargs
 * overload, which fills the map and then attaches the session. getRoot is simply the seat stored
 * under 0.
 */
package com.elvovex.lib.gear.game.match.record;

import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.game.ai.Player;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.game.match.Session;

/**
 * The generic move record.
 * 
 */
public final class MoveRecord {

    // codec //
    
	public static final ObjectSerializer codec = new MoveRecordCodec();
	
    // data //
	
	Session match;
	OrderedMap nodes;

	MoveRecord() {
	}

	public static MoveRecord create(Session match, int numPlayers) {
		// Zero gives an empty map and one gives a single default seat. Any other count n builds n
		// seats from Player.playerAt(i) with index i, so 3 gives indices 0, 1 and 2. A negative
		// count reaches the default branch, where the array allocation throws
		// NegativeArraySizeException.
		switch(numPlayers) {
		case 0:
			return create(match, (Seat[])null);
		case 1:
			return create(match, Seat.createDefault());
		default:
			final Seat[] seats = new Seat[numPlayers];
			for (int i=0; i<seats.length; i++) {
				seats[i] = Seat.create(Player.playerAt(i), i);
			}
			return create(match, seats);
		}
		
	}
	
	public static MoveRecord create(Session match, Seat... seats) {
    	final MoveRecord record = new MoveRecord();
    	// With null seats the map gets capacity 4 and stays empty.
    	record.nodes = new OrderedMap(seats != null ? seats.length : 4);
    	if (seats != null) {
	    	for (int i=0; i<seats.length; i++) {
	    		record.nodes.put(seats[i].getIndex(), seats[i]);
	    	}
    	}    		
    	record.setMatch(match);
    	return record;
	}
	
	public Session getMatch() {
		return match;
	}
	
	public void setMatch(Session match) {
		this.match = match;
	}
	
	public Seat getRoot() {
		return getNode(0);
	}
	
	public Seat getNode(int index) {
		return (Seat) this.nodes.get(index);
	}
	
}
