package com.elvovex.lib.gear.chat.listing.cache;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.account.UserId;

/**
 * Decides whether a user may use the listing kept for a key.
 */
public interface Filter {

	public boolean accept(Key key, UserId user);

}
