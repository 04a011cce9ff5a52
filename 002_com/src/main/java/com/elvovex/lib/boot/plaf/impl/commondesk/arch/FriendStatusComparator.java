/*
 * Orders Friend objects by the declaration order of their OnlineStatus, for FriendListLoader's
 * sort. The loader reference is stored, but comparing reads only the two friends.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.base.social.friend.Friend;
import com.elvovex.lib.boot.base.social.friend.OnlineStatus;

import java.util.Comparator;

class FriendStatusComparator implements Comparator {
    final FriendListLoader parent;

    FriendStatusComparator(final FriendListLoader parent) {
        this.parent = parent;
    }

    public int compareStatus(final Friend a, final Friend b) {
        OnlineStatus sa = a.getStatus();
        OnlineStatus sb = b.getStatus();
        // Statuses declared earlier in OnlineStatus sort first; equal statuses return 0, so the
        // stable Collections.sort keeps Steam's index order among them.
        if (sa == sb) {
            return 0;
        } else if (sa.ordinal() < sb.ordinal()) {
            return -1;
        } else {
            return 1;
        }
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        return compareStatus((Friend)o1, (Friend)o2);
    }

}
