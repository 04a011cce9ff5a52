/*
 * Runs on a background thread that turns SteamIDs into a sorted Friend array for a callback. It
 * first polls the platform's persona change counter until the counter reaches the request index it
 * was given, or until 30 seconds pass. It then reads each friend's name and, if asked, the small
 * avatar, and builds a Friend from the matching entry of the status list. The friend list and
 * status list must have the same length and order. The counter and its lock are shared with
 * SteamFriendsListener, which increments the counter, and with SteamPlatform, which chooses the
 * index.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.base.graphics.pixel.RgbaPixels;
import com.elvovex.lib.boot.base.social.friend.Friend;
import com.elvovex.lib.boot.base.social.friend.OnlineStatus;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FriendListLoader extends Thread {
    /**
     * Running request total to wait for; -1, used when no request was issued, ends the wait at
     * once because the counter starts at 0 and the shown code only increments it.
     */
    final int index;
    final List friends;
    final boolean loadImage;
    final List statuses;
    final Callback callback;
    final SteamPlatform platform;

    FriendListLoader(final SteamPlatform platform, final int index, final List friends, final boolean loadImage, final List statuses, final Callback callback) {
        this.platform = platform;
        this.index = index;
        this.friends = friends;
        this.loadImage = loadImage;
        this.statuses = statuses;
        this.callback = callback;
    }

    @Override
    public void run() {
        // wait until the requested friend information has arrived (or time out):
        final long stop = ((System.nanoTime() / 1000000L) + 30000);   // in millis
        int nCount;
        synchronized (platform.friendsLock) {
            nCount = platform.personaChangeCount;
        }
        // Polls every 100 ms, reading the counter under the lock; for example, with index 3 and a
        // count of 1, the loop keeps sleeping until two more persona changes arrive or the
        // deadline passes.
        while (((System.nanoTime() / 1000000L) < stop) && (index > nCount)) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                Log.warn("Error during sleep.", e);
            }
            synchronized (platform.friendsLock) {
                nCount = platform.personaChangeCount;
            }
        }
        // A timeout is only logged; loading continues with whatever data Steam already has, and
        // friends whose name comes back null are dropped below.
        if (index > nCount) {
            Log.error("Steam.getUserFriend: friends list could not be (fully) loaded.");
        }

        // retrieve friends' names and avatars:
        int nFriends = friends.size();
        final List users = new ArrayList(nFriends);
        for (int i=0; i<nFriends; i++) {
            // load user info:
            SteamID id = (SteamID)friends.get(i);
            String name = platform.friends.getFriendPersonaName(id);

            // load user image:
            Pict image;
            if (loadImage) {
                try {
                    int handle = platform.friends.getSmallFriendAvatar(id);
                    int w = platform.utils.getImageWidth(handle);
                    int h = platform.utils.getImageHeight(handle);

                    // The buffer holds 4 bytes per pixel, so a 32 by 32 image needs 4096 bytes; it
                    // is a direct buffer in native order because the native call writes into it.
                    ByteBuffer rgba = ByteBuffer.allocateDirect(4 * w * h);
                    rgba.order(ByteOrder.nativeOrder());
                    if (platform.utils.getImageRGBA(handle, rgba, 4 * w * h)) {
                        // A freshly allocated buffer's limit equals its capacity, so the whole
                        // pixel area is copied.
                        byte[] data = new byte[rgba.limit()];
                        rgba.get(data);

                        // convert the pixel data in place before wrapping it:
                        RgbaPixels.convert(data);
                        image = Pict.fromBitmap(Bitmap.wrap(w, h, data));
                    } else {
                        Log.debug("steamUtils.getImageRGBA(id, buffer, size) returned false.");
                        image = null;
                    }
                } catch (Exception e) {
                    Log.warn("steamUtils.getImageRGBA(id, buffer, size) has failed us.", e);
                    image = null;
                }
            } else {
                image = null;
            }

            // assemble result (skip friends without a name):
            if (name != null) {
                // statuses.get(i) uses the same index as friends.get(i), which keeps name and
                // status paired even when earlier friends were skipped.
                Friend friend = new Friend((OnlineStatus)statuses.get(i),
                        String.valueOf(SteamID.getNativeHandle(id)), name, image);
                users.add(friend);
                Log.debug("Friend loaded: " + friend.getName() + " (" + friend.getStatus() + ")");
            }
        }

        // sort by status:
        Collections.sort(users, new FriendStatusComparator(this));

        // return an array as the result:
        Object[] result = new Friend[users.size()];
        // The array is sized exactly, so toArray fills it and returns it; its runtime type stays
        // Friend[].
        result = users.toArray(result);

        // deliver new friends list:
        callback.accept(result);
    }
}
