package com.elvovex.lib.gear.game;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.gear.chat.listing.cache.Filter;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.room.join.JoinEntry;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.account.UserId;

/**
 * Allows a game's cached listing only to users named in that game's profile in the match room's
 * join entry.
 */
class GameAccessFilter implements Filter {
	
	final RoomGames context;
	final RoomInfo matchInfo;
	
	GameAccessFilter(final RoomGames context, final RoomInfo matchInfo) {
		this.context = context;
		this.matchInfo = matchInfo;
	}

	public boolean canAccessGame(final Game playerInfo, final UserId userMail) {
		// Reads the room set at low priority; an absent room set, entry or profile denies access.
		final RoomSet join = context.getJoinedGames(Priority.BG_DEEP);
		if (join != null) {
			final JoinEntry entry = join.getJoinOf(matchInfo.getRoomHandle());
			if (entry != null) {
				final Profile info = entry.getSeatFor(playerInfo);
				if (info != null) {
					// Access holds only when the user appears in the profile's identity list.
					return ArrayUtil.equalsNullSafe(info.getIdentity(), userMail);
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	@Override
	public boolean accept(final Key cacheKey, final UserId userMail) {
		return canAccessGame((Game) cacheKey, userMail);
	}

}
