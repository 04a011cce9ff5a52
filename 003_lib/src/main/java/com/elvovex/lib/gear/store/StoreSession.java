package com.elvovex.lib.gear.store;

/**
 * Pairs the app's stored data with its service options; DefaultSession reads both when it is
 * created.
 */
public final class StoreSession {

	private final KeyedStore store;
	private final ServiceOptions options;

	private StoreSession(KeyedStore store, ServiceOptions options) {
		this.store = store;
		this.options = options;
	}

	/**
	 * For a build whose config is built in: the built-in options (see DefaultOptions).
	 */
	public static StoreSession create(KeyedStore store) {
		return new StoreSession(store, new DefaultOptions());
	}

	public static StoreSession create(KeyedStore store, ServiceOptions options) {
		return new StoreSession(store, options);
	}

	public KeyedStore getStore() {
		return store;
	}

	public ServiceOptions getOptions() {
		return options;
	}
}
