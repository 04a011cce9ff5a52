package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.ware.download.PackLocator;

/**
 * STAND-IN for the page loader of the game's pack service (its wire protocol is not in this
 * tree). The loader it builds fails every request; nothing is sent.
 */
public final class PageLoaderFactory {

	private PageLoaderFactory() {
	}

	public static PageLoader create(Rota rota, String unit, SecretKey salt, AuthState authState) {
		return new StandIn();
	}

	private static final class StandIn implements PageLoader {

		@Override
		public void load(Callback callback, PackLocator locator) {
			callback.fail(new UnsupportedOperationException("Pack service protocol not available (stand-in page loader)."));
		}

	}

}
