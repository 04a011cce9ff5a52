/*
 * Maps each ViewKey to a ViewFactory and supplies a Toolkit. resolve creates and stores a factory
 * the first time a key is seen, then asks the factory for a handle on every call, passing this
 * cache.
 */
package com.elvovex.lib.ui.view;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

public final class ViewCache {
	
	private final Toolkit context;
	private final OrderedMap cache = new OrderedMap(128);
	
	public ViewCache() {
		this(null);
	}

	public ViewCache(Toolkit context) {
		this.context = context;
	}
	
	public final Toolkit getContext() {
		// A null toolkit, as from the no-argument constructor, falls back to
		// ToolkitHolder.getInstance() on each call.
		if (context != null) {
			return context;
		} else {
			/* default toolkit */
			return ToolkitHolder.getInstance();
		}
	}
	
	public final synchronized ViewHandle resolve(ViewKey key) {
		ViewFactory factory = (ViewFactory) cache.get(key);
		if (factory == null) {
			factory = key.createFactory();
			cache.put(key, factory);
		}
		return factory.create(this);
	}
	
	/**
	 * Replaces any factory already stored for the same key, including one resolve created. Both
	 * methods lock this cache.
	 */
	public final synchronized void register(ViewFactory factory) {
		cache.put(factory.getKey(), factory);
	}
	
}
