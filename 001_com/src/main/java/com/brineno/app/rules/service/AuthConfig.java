package com.brineno.app.rules.service;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;
import com.elvovex.lib.gear.store.DefaultOptions;
import com.elvovex.lib.gear.store.KeyedStore;
import com.elvovex.lib.gear.store.ServiceOptions;

/**
 * Config and licence sources of the app and the notification daemon (BrineNoApp.getStorage2/release,
 * BrineNoLauncher.createContext). The game ships no licence data: the licence is the framework's
 * DefaultOptions (online services disabled, no public key), and no purchases are stored.
 */
public final class AuthConfig {

	/** The stored purchase data per market; nothing is stored for any market. */
	private static final KeyedStore config = new KeyedStore() {
		@Override
		public Object get(Market market) {
			return null;
		}

		@Override
		public DuplicatePurchaseChecker[] loadEntries(Market market) {
			return null;
		}
	};

	private AuthConfig() {
	}

	public static KeyedStore getConfig() {
		return config;
	}

	/**
	 * A new options object each call: it reads the build's host and port when created.
	 */
	public static ServiceOptions getLicenseKey() {
		return new DefaultOptions();
	}
}
