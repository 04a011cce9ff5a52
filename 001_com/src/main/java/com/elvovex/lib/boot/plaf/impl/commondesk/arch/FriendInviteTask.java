/*
 * Sends one Steam game invite to a friend once its delay has passed. It first checks that the
 * owning platform is still initialized. The friend's id string is parsed as a numeric Steam ID,
 * and the connect string is wrapped by encodeRedirect. The callback gets onDone after the invite,
 * or onError if Steam has been shut down meanwhile.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.review.Friend;

class FriendInviteTask extends DelayedAction {

	final Friend friend;
	final String connectString;
	final VoidCallback callback;
	final SteamPlatform owner;
	
	FriendInviteTask(SteamPlatform owner, long delay, Friend friend, String connectString, VoidCallback callback) {
		super(delay);
		this.owner = owner;
		this.friend = friend;
		this.connectString = connectString;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if (owner.isInitialized()) {
			String redirect = owner.encodeRedirect(connectString);
			// Long.parseLong throws NumberFormatException for a non-numeric id, so the callback is
			// called for neither outcome.
			SteamID friendId = SteamID.createFromNativeHandle(Long.parseLong(friend.getId()));
			owner.friends.inviteUserToGame(friendId, redirect);
			Log.info("Friend invite sent to \"" + friend.getName() + "\" with connect=" + connectString + ".");
			callback.onDone();
		} else {
			callback.onError(new IoException("Steam not initialized anymore."));
		}
	}
	
}
