package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/** Checks for peers (real players). */
public final class PeerChecks {

	/** Returns true if the given UserId is a peer player; otherwise false. */
	public static boolean isPeerPlayer(UserId userId) {
		// null ids are never players
		if (userId != null) {
			// Both the PEER type and the default category must match; the cast assumes the id is a
			// Suid.
			return (userId.getType() == UserType.PEER) && ((Suid)userId.getValue()).isDefaultCategory();
		} else {
			return false;
		}
	}
	
	/** Creates an emulated peer record. */
	static Account createPeer(int index, String name) {
		// emulated peer ID: top 8 bits of the index as instance, lower 24 bits as number
		long id = 1422725900000l;
		// For example, index 5 gives instance 0 and number 5. Negative indices set instance 255
		// through the mask.
		Suid emulatedId = Suid.build(id, (index >> 24) & 0xff, index & 0xffffff, UserType.PEER.getCategory(), Suid.defaultMarker);
		Account record = Account.create(new UserId(emulatedId), Messages.translateKey(name), name);
		// Attaches the rendering proxy; Seat.create replaces it right away with a SeatCache.
		record.setGroup(new PlayerCache(record));
		return record;
	}

	/** Returns the player index that createPeer encoded in an emulated peer ID. */
	static int indexOf(UserId userId) {
		Suid emulatedId = (Suid)userId.getValue();
		// instance (the fraction, below 256): top byte of the low word; number (the counter): bits 32-55
		int instance = (int)((emulatedId.getLow() >>> 56) & 0xff);
		int number = (int)((emulatedId.getLow() >>> 32) & 0xffffff);
		return (instance << 24) | number;
	}

	/** The localizable name of such a player. */
	public static String getName() {
		return "Human[i18n]: Human";
	}

	/** The localizable description of such a player. */
	public static String getDescription() {
		return "HumanPlayerInfoETC[i18n]: A human player.";
	}

}
