package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/**
 * Seat in a game.
 */
public final class Seat implements Keyed {
	
	public static final AbstractSerializer SERIALIZER = new SeatSerializer();
	
	public static Seat createDefault() {
		// defaults to the provided default player
		return create(Player.defaultPlayer());
	}
	
	public static Seat create(Player player) {
		return create(player, 0);
	}
	
	public static Seat create(Player player, int playerIndex) {
		// create seat from player
		Seat seat = new Seat();
		// The peer ID comes from playerIndex, so two seats with the same index get equal IDs.
		seat.player = PeerChecks.createPeer(playerIndex, player.getName());
		seat.player.setRegion(player.getBadge());
		seat.player.setIcon(player.getRating());
		// The detail info is set last, replacing the PlayerCache attached by createPeer.
		seat.player.setGroup(new SeatCache(seat, seat.player.getGroup()));
		seat.rating = player.getResource();
		
		// return seat
		return seat;
	}
	
	/**
	 * Wraps an existing player record in a seat without a rating and attaches the seat proxy to
	 * the record (as a seat read back by the serializer).
	 */
	@Deprecated
	public static Seat wrap(Account player) {
		Seat seat = new Seat();
		seat.player = player;
		seat.player.setGroup(new SeatCache(seat, seat.player.getGroup()));
		seat.rating = null;
		return seat;
	}
	
	Account player;
	Picture2 rating;

	Seat() {
	}
	
	public UserId getUserId() {
		return player.getUser();
	}
	
	/** The player record of this seat. */
	public Account getPlayer() {
		return player;
	}
	
	public Picture2 getRating() {
		return rating;
	}

	/** The player index this seat was created with (kept in the emulated peer ID). */
	public int getIndex() {
		return PeerChecks.indexOf(getUserId());
	}
	
	@Override
	public int hashCode() {
		// hashCode and equals use only the player record and ignore the rating.
		return player.hashCode();
	}
	
	@Override
	public boolean equals(Object that) {
		if (that instanceof Seat) {
			Seat another = (Seat)that;
			return player.equals(another.player);
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return player.toString();
	}
	
	@Override
	public Key getKey() {
		return getUserId();
	}
	
}
