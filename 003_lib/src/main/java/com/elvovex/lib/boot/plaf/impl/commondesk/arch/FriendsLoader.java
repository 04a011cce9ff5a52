/*
 * Background thread that builds the friend list. It first waits, for at most 30 seconds, until the
 * owner's persona-change counter reaches the target. It then looks up each friend's name and, if
 * asked, the small avatar, and wraps them as FriendEntry objects. The entries are sorted by
 * presence, then by name, and passed to the callback as an array. The friends and states lists are
 * read in parallel, so index i in each must describe the same friend.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.Presence;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.color.ColorBuffers;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class FriendsLoader extends Thread {

	final SteamPlatform owner;
	final int targetVersion;
	final ObjectList friends;
	final boolean loadAvatars;
	final ObjectList states;
	final Callback callback;

	FriendsLoader(SteamPlatform owner, int targetVersion, ObjectList friends, boolean loadAvatars, ObjectList states, Callback callback) {
		this.owner = owner;
		this.targetVersion = targetVersion;
		this.friends = friends;
		this.loadAvatars = loadAvatars;
		this.states = states;
		this.callback = callback;
	}

	@Override
	public void run() {
		int version;
		// Deadline in milliseconds, derived from the nanosecond clock. A start at 5000 ms gives up
		// at 35000 ms.
		final long timeout = System.nanoTime() / 1000000L + 30 * 1000;  // 30s timeout
		synchronized (owner.friendLock) {
			version = owner.pending;
		}

		// Polls every 100 ms. The loop ends once enough persona changes have been counted or the
		// deadline passes, and loading then goes on with whatever names are available.
		while (System.nanoTime() / 1000000L < timeout  &&  targetVersion > version) {
			// give steam a break
			try {
				// An interruption is only logged, and polling continues until the deadline.
				Thread.sleep(100);  // 100ms
			} catch (Exception e) {
				Log.error(e, "Error during sleep.");
			}

			// check again
			synchronized (owner.friendLock) {
				version = owner.pending;
			}
		}

		if (targetVersion > version) {
			Log.warn("Steam.getUserFriend: friends list could not be (fully) loaded.");
		}

		ObjectList loaded = new ObjectList(friends.size());
		for (int i = 0; i < friends.size(); i++) {
			SteamID id = (SteamID)friends.get(i);
			String name = owner.friends.getFriendPersonaName(id);
			Picture2 icon = null;
			if (loadAvatars) {
				try {
					// A failure while fetching or converting the avatar is caught below and leaves
					// icon null, so the friend is still listed without a picture.
					int friendAvatar = owner.friends.getSmallFriendAvatar(id);
					// now convert to picture...
					int w = owner.utils.getImageWidth(friendAvatar);
					int h = owner.utils.getImageHeight(friendAvatar);
					// Four bytes per pixel, so a 32 by 32 avatar needs 4096 bytes.
					ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);  // 4 per pixel (RGBA)
					buffer.order(ByteOrder.nativeOrder());
					if (owner.utils.getImageRGBA(friendAvatar, buffer)) {
						// transfer to picture
						byte[] bytes = new byte[buffer.limit()];
						// The whole buffer up to its limit is copied into a heap array.
						// ColorBuffers reorders those bytes before they are wrapped as a bitmap.
						buffer.get(bytes);
						ColorBuffers.reorderBytes(bytes);
						icon = Picture2.fromImage(Bitmap.wrap(w, h, bytes), PictureFormat.INT_SMOOTH);
					} else {
						Log.info("steamUtils.getImageRGBA(id, buffer, size) returned false.");
					}
				} catch (Exception e) {
					Log.error(e, "steamUtils.getImageRGBA(id, buffer, size) has failed us.");
				}
			}
			// A friend whose name comes back null is dropped, so the result can be shorter than
			// the input. The state is still taken from the same index i.
			if (name != null) {
				FriendEntry entry = new FriendEntry((Presence)states.get(i), String.valueOf(SteamID.getNativeHandle(id)), name, icon);
				loaded.add(entry);
				Log.info("Friend loaded: " + entry.getDescription() + " (" + entry.getStatus() + ")");
			}
		}

		// sort them according to online/offline status
		loaded.sort(new FriendComparator(this));

		// The array is empty when no friend had a name.
		callback.succeed((FriendEntry[])loaded.toArray(FriendEntry.class));
	}
	
}
