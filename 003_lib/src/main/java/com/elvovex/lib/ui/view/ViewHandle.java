/*
 * Base for objects made through a ViewCache. It keeps that cache and sends toolkit lookups and key
 * resolution to it, so related handles resolve through the same cache.
 */
package com.elvovex.lib.ui.view;

import com.elvovex.lib.ui.toolkit.Toolkit;

public abstract class ViewHandle {
	
	private final ViewCache cache;
	
	protected ViewHandle(ViewCache cache) {
		this.cache = cache;
	}
	
	public final Toolkit getContext() {
		return cache.getContext();
	}
	
	public final ViewHandle resolve(ViewKey key) {
		return cache.resolve(key);
	}
	
}
