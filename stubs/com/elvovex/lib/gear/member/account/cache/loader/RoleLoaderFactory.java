package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.member.auth.LoaderGroup;

/**
 * STAND-IN for the role loader of the game's user service (its wire protocol is not in this
 * tree). The loader it builds fails every request; nothing is sent.
 */
public final class RoleLoaderFactory {

	private RoleLoaderFactory() {
	}

	public static RoleLoader create(Rota rota, String type, SecretKey salt, LoaderGroup group) {
		return new StandIn(group);
	}

	private static final class StandIn implements RoleLoader {

		final LoaderGroup group;
		StandIn(LoaderGroup group) {
			this.group = group;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("User service protocol not available (stand-in role loader).");
		}

		@Override
		public void load(Callback callback, long from, long to) {
			callback.fail(unavailable());
		}

	}

}
