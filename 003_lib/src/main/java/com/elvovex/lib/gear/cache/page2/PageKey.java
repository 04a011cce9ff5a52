/*
 * Wraps a comparable pair of an owning Key and a resource Suid; getResource casts the pair's
 * second element back to Suid.
 */
package com.elvovex.lib.gear.cache.page2;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.Wrapper;

/**
 * Page key.
 *
 */

public final class PageKey extends Wrapper {

	public PageKey(Key user, Suid id) {
		super(new ComparablePair(user, id));
	}

	public Suid getResource() {
		return ((Suid)((ComparablePair)getValue()).getSecond());
	}

}
