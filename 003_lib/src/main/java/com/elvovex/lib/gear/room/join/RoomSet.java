package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.RoomKey;

/** The RoomSet contains ALL matches of ALL (recent) rooms of the player. */
public final class RoomSet {

	/** Private constructor. */
	private RoomSet() {
	}
	
	private OrderedMap roomIndex; // indexed by room handle
	
	private KeyedList playIds;
	private OrderedMap plays;
	
	private JoinStatus status;

	/** Returns the join status for the given room set. */
	public JoinStatus getStatus() {
		// The status is computed once and cached until refresh() clears it.
		if (status == null) {
			Pair pair = PlayerState.statusOfMatches(this);
			// The set counts as active unless its overall state is one of the two alive states.
			boolean active = (pair.getFirst() != PlayerState.INPUT_ALIVE) && (pair.getFirst() != PlayerState.CLEAR_ALIVE);
			CalendarTime id = (CalendarTime) pair.getSecond();
			
			// iterate over all plays
			int joined = 0;
			int total = 0;
			// Plays without a join entry add nothing to either count.
			for (int m = 0; m < this.getPlayCount(); m++) {
				JoinEntry entry = this.getJoinOf(this.getPlay(m).getRoom());
				if (entry != null) {
					for (int s = 0; s < entry.getSeatCount(); s++) {
						Play play = entry.getSeatAt(s).getOwnerCopy();
						Pair pair2 = PlayerState.statusOfCompetition(entry.getSeat(play), entry.findMember(play), entry.getCards(), entry.getNotes());
						// Only seats in an alive state count as joined; every seat counts toward
						// the total, so two alive of five seats gives 2/5.
						if ((pair2.getFirst() == PlayerState.INPUT_ALIVE) || (pair2.getFirst() == PlayerState.CLEAR_ALIVE)) {
							joined++;
						}
						total++;
					}
				}
			}			
			
			status = new JoinStatus(active, id, joined, total);
		}
		return status;
	}
	
	/** Returns the room for given reference. */
	public GameSession getRoom(RoomKey key) {
		// Returns null when no room index was given, rather than failing.
		if (roomIndex != null) {
			return (GameSession) roomIndex.get(key);
		} else {
			return null;
		}
	}	
	
	/** Returns the play for the given index. */
	public RoomInfo getPlay(long index) {
		return (RoomInfo) playIds.get(index);
	}

	/** Returns the number of plays. */
	public long getPlayCount() {
		return playIds.size();
	}

	/** Returns the join data for the given ID or null, if not available. */
	public JoinEntry getJoinOf(RoomKey key) {
		if (plays != null) {
			return (JoinEntry) plays.get(key);
		} else {
			return null;
		}
	}
	
	/** Builds the index for this room set. */
	public OrderedMap collectAll() {
		// The initial capacity assumes about 128 cells per entry; it is only a size hint.
		OrderedMap result = new OrderedMap(plays.size() * 128);
		for (int c = 0; c < plays.size(); c++) {
			result.putAll(((JoinEntry) plays.valueAt(c)).buildIndex());
		}
		return result;
	}
	
	/** Refreshes this room set from a given room set. */
	public void refresh(RoomSet set) {
		// Each entry drops every member that the given set still holds for the same room handle,
		// so what remains is the difference.
		for (int c = 0; c < plays.size(); c++) {
			JoinEntry entry = (JoinEntry) plays.valueAt(c);
			entry.removeAll(set.getJoinOf(entry.getPlay().getRoomHandle()));
		}
		
		// Clears the cached status so the next getStatus() counts again from the changed entries.
		this.status = null;
	}
	
	/** Returns room set for the given play. */
	public static RoomSet createFrom(JoinEntry entry) {
		RoomSet roomSet = new RoomSet();
		// A set built from one entry holds exactly one room, one play and one join entry, all
		// keyed by the same room handle.
		roomSet.roomIndex = new OrderedMap(1);
		roomSet.roomIndex.put(entry.getPlay().getRoomHandle(), entry.getRoom());
		
		roomSet.playIds = new KeyedList(1);
		roomSet.playIds.add(entry.getPlay());
		roomSet.plays = new OrderedMap(1);
		roomSet.plays.put(entry.getPlay().getRoomHandle(), entry);
		roomSet.status = null;
		return roomSet;
	}
	
	/** Returns room set for the given rooms, plays and join entries. */
	static RoomSet createFrom(OrderedMap index, KeyedList playIds, JoinEntry[] plays) {
		RoomSet result = new RoomSet();
		result.roomIndex = index;
		result.playIds = playIds;
		
		// collect all entries by room handle
		result.plays = new OrderedMap(plays.length);
		for (int c = 0; c < plays.length; c++) {
			JoinEntry entry = plays[c];
			if (entry != null) {
				result.plays.put(entry.getPlay().getRoomHandle(), entry);
			}
		}
		return result;		
	}
	
}
