/*
 * Orders FriendEntry objects by presence, comparing ordinals, and then by name within the same
 * presence.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.Presence;

import java.util.Comparator;

class FriendComparator implements Comparator {

	final FriendsLoader loader;
	
	FriendComparator(FriendsLoader loader) {
		this.loader = loader;
	}
	
	public int compareEntries(FriendEntry entry1, FriendEntry entry2) {
		Presence p1 = entry1.getStatus();
		Presence p2 = entry2.getStatus();
		if (p1 == p2) {
			return entry1.compareName(entry2);
		} else if (p1.ordinal() < p2.ordinal()) {
			return -1;
		} else {
			return 1;
		}
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		return compareEntries((FriendEntry)arg0, (FriendEntry)arg1);
	}

}
