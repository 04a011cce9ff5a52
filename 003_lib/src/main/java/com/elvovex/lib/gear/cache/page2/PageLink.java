package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.tree.Wrapper;

/**
 * Page link to add the user including key.
 *
 */

public final class PageLink extends Wrapper {
	
	/**
	 * The page key comes first and the user second, so links order by page key and then by user.
	 */
	public PageLink(PageKey key, UserId user) {
		super(new ComparablePair(key, user));
	}

}
