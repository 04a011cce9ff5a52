package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.tree.Wrapper;

/**
 * Page reference to add the user including key.
 *
 */

public final class PageRef extends Wrapper {
	
	/**
	 * The key comes first and the user second, so refs order by key and then by user.
	 */
	public PageRef(Key key, UserId user) {
		super(new ComparablePair(key, user));
	}

}
