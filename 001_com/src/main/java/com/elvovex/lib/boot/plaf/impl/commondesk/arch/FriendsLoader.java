/*
 * Builds the sorted Friend array for a friends request on its own thread. It first polls
 * owner.pendingCount until the count reaches index or 30 seconds pass; SteamFriendsListener
 * increments that count under friendsLock on each persona state change. It then reads each
 * friend's name and, if asked, small avatar, and delivers the result through callback.onResult.
 * friendIds and friendInfos are read at the same position, so the two lists must be parallel.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.core.gfx.Bitmap;
import com.elvovex.lib.boot.review.Friend;
import com.elvovex.lib.boot.review.OnlineStatus;
import com.elvovex.lib.color.chroma.ByteUtil;
import com.elvovex.lib.common.image.Picture;
import com.elvovex.lib.common.image.Scaling;
import com.elvovex.lib.util.List2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class FriendsLoader extends Thread {

	
	// class members
	
	final SteamPlatform owner;
	
	final int index;
	final List2 friendIds;
	final boolean loadAvatars;
	final List2 friendInfos;
	
	final Callback callback;
	
	
	// constructor
	
	FriendsLoader(SteamPlatform owner, int index, List2 friendIds, boolean loadAvatars, List2 friendInfos, Callback callback) {
		this.owner = owner;
		this.index = index;
		this.friendIds = friendIds;
		this.loadAvatars = loadAvatars;
		this.friendInfos = friendInfos;
		this.callback = callback;
	}

	
	// public methods
	
	@Override
	public void run() {
		// wait...
		int pending;
		// A deadline in milliseconds on the monotonic nanoTime clock, 30000 ms ahead; the loop
		// below checks it about every 100 ms.
		long TIMEOUT = System.nanoTime()/1000000 + 30000;
		synchronized (owner.friendsLock) {
			pending = owner.pendingCount;
		}
		while ((System.nanoTime()/1000000) < TIMEOUT && index > pending) {
			// wait...
			try {Thread.sleep(100);} catch (Exception e) {Log.warn("Error during sleep.", e);}
			// get current # of pending...
			synchronized (owner.friendsLock) {
				pending = owner.pendingCount;
			}
		}
		// Index still above pending here means the deadline passed; loading goes on anyway, with
		// only a logged error.
		if (index > pending) {
			Log.error("Steam.getUserFriend: friends list could not be (fully) loaded.");
		}

		// current pending...
		List2 friends = new List2(friendIds.size());
		for (int i = 0; i < friendIds.size(); i++) {
			SteamID steamId = (SteamID)friendIds.get(i);
			String name = owner.friends.getFriendPersonaName(steamId);
			Picture avatar;
			if (loadAvatars) {
				try {
					int avatarId = owner.friends.getSmallFriendAvatar(steamId);
					int width = owner.utils.getImageWidth(avatarId);
					int height = owner.utils.getImageHeight(avatarId);
					// Four bytes per RGBA pixel, so a 32 by 32 avatar needs 4096 bytes.
					ByteBuffer buffer = ByteBuffer.allocateDirect(4 * width * height);
					buffer.order(ByteOrder.nativeOrder());
					if (owner.utils.getImageRGBA(avatarId, buffer)) {
						byte[] bytes = new byte[buffer.limit()];
						buffer.get(bytes);
						ByteUtil.convertRgba(bytes);
						avatar = Picture.of(Bitmap.create(width, height, bytes), Scaling.INT_SMOOTH);
					} else {
						Log.debug("steamUtils.getImageRGBA(id, buffer, size) returned false.");
						avatar = null;
					}
				} catch (Exception e) {
					Log.warn("steamUtils.getImageRGBA(id, buffer, size) has failed us.", e);
					avatar = null;
				}
			} else {
				avatar = null;
			}
			// A friend whose name lookup returns null is skipped, so the result can be shorter
			// than friendIds; a missing or failed avatar alone never drops a friend.
			if (name != null) {
				Friend friend = new Friend((OnlineStatus)friendInfos.get(i), String.valueOf(SteamID.getNativeHandle(steamId)), name, avatar);
				friends.add(friend);
				Log.debug("Friend loaded: " + friend.getName() + " (" + friend.getId() + ")");
			}
		}
		
		// deliver
		friends.sort(new FriendComparator(this));
		callback.onResult(friends.toArray(Friend.class));
	}
}
