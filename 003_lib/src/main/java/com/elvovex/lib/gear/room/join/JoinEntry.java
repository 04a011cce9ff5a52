package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;

/** Each entry in the RoomSet is the JoinEntry for one room. */
public final class JoinEntry {

	private GameSession room;
	
	private KeyedList members;
	
	private KeyedList viewers;
	private KeyedList invites;
	private KeyedList seats;
	
	/** Private constructor. */
	private JoinEntry() {
	}
	
	/**
	 * Any list may be null; a count-only entry has only viewers, so member methods that do not
	 * check for null will fail on it.
	 */
	static JoinEntry create(GameSession room, KeyedList members, KeyedList viewers, KeyedList invites, KeyedList seats) {
		JoinEntry result = new JoinEntry();
		result.room = room;
		result.members = members;
		result.viewers = viewers;
		result.invites = invites;
		result.seats = seats;
		return result;
	}
	
	public GameSession getRoom() {
		return room;
	}

	public RoomInfo getPlay() {
		// Fails with a null pointer if the entry has no room.
		return room.getMatchInfo();
	}
	
	/** Returns the seat info of current player for the given game. */
	public Profile getSeatFor(Game game) {
		// find info for this one person/player
		GameInfo gameInfo = (GameInfo) invites.find(game);
		if (gameInfo != null) {
			return getSeat(gameInfo.getPlay());
		} else {
			return null;
		}
	}
	
	/** Returns the seat info of given player. */
	public Profile getSeat(Play play) {
		return (Profile) members.find(play);
	}

	/** Returns the seat info at given index. */
	public Profile getSeatAt(long index) {
		return (Profile) members.get(index);
	}

	/** Returns the number of players. */
	public long getSeatCount() {
		return members.size();
	}
	
	/** Returns the player's state from the viewers or null, if not found. */
	public PlayState findMember(Play play) {
		if (viewers != null) {
			for (long c = 0; c < viewers.size(); c++) {
				PlayState state = (PlayState) viewers.get(c);
				if (state.getPlay().equals(play)) {
					return state;
				}
			}
		}
		return null;
	}

	/** Returns the number of invites. */
	public long getInviteCount() {
		// Counts viewers, not invites, and gives 0 when there are none.
		return (viewers != null ? viewers.size() : 0);
	}
	
	/** Removes all information about the player. */
	public void removeMember(Play play) {
		if (members != null) {
			members.removeKey(play);
		}
		if (viewers != null) {
			// Iterates backwards so that removeAt does not shift entries that are still to be
			// checked.
			for (long c = viewers.size()-1; c >= 0 ; c--) {
				PlayState state = (PlayState) viewers.get(c);
				if (state.getPlay().equals(play)) {
					viewers.removeAt(c);
				}
			}
		}
		if (invites != null) {
			for (long c = invites.size()-1; c >= 0 ; c--) {
				GameInfo game = (GameInfo) invites.get(c);
				if (game.getPlay().equals(play)) {
					invites.removeAt(c);
					// Each removed invite also drops every note whose game matches that invite's
					// game view.
					if (seats != null) {
						for (long d = seats.size()-1; d >= 0 ; d--) {
							com.elvovex.lib.gear.identity.GameSession note = (com.elvovex.lib.gear.identity.GameSession) seats.get(d);
							if (note.getGame().equals(game.getGameView())) {
								seats.removeAt(d);
							}
						}
					}
				}
			}
		}
	}

	/** Discards all information in the other match. */
	public void removeAll(JoinEntry match) {
		// A null match removes nothing.
		if (match != null) {
			for (int c = 0; c < match.getSeatCount(); c++) {
				removeMember(match.getSeatAt(c).getOwner());
			}
		}
	}

	/** Returns the invitations just as cards to play. */
	public KeyedList getCards() {
		return invites;
	}
	
	/** Returns the results per game of all matches. */
	public KeyedList getNotes() {
		return seats;
	}
	
	/** Builds an index of the seats and their states. */
	public OrderedMap buildIndex() {
		// The keys are owner copies of the profiles, and the values are per-seat states.
		OrderedMap result = new OrderedMap((int) members.size());
		for (int c = 0; c < members.size(); c++) {
			Profile profile = (Profile) members.get(c);
			result.put(profile.getOwnerCopy(), PlayerState.statusOfStep(profile, viewers, invites, seats));
		}
		return result;
	}
	
}
