package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * STAND-IN for the pack sheet requests of the game's pack service (their wire protocol is not in
 * this tree). The store it builds fails every request; nothing is sent.
 */
public final class PackStoreFactory {

	private PackStoreFactory() {
	}

	public static PackStore create(Rota rota, String unit, SecretKey salt, AuthState authState) {
		return new StandIn();
	}

	private static final class StandIn implements PackStore {

		private static Exception unavailable() {
			return new UnsupportedOperationException("Pack service protocol not available (stand-in pack store).");
		}

		@Override
		public void releaseAll(Callback callback) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchSheets(Callback callback, PackId pack, SemanticVersion version, long first, long last, String tag) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchSheetsWith(Callback callback, PackId pack, SemanticVersion version, long first, long last, Binding binding) {
			callback.fail(unavailable());
		}

	}

}
