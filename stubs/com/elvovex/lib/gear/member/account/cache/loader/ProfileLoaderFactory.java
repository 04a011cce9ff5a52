package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.member.auth.LoaderGroup;

/**
 * STAND-IN for the profile loader of the game's user service (its wire protocol is not in this
 * tree). The loader it builds fails every request; nothing is sent.
 */
public final class ProfileLoaderFactory {

	private ProfileLoaderFactory() {
	}

	public static ProfileLoader create(Rota rota, String type, SecretKey salt, LoaderGroup group) {
		return new StandIn(group);
	}

	private static final class StandIn implements ProfileLoader {

		final LoaderGroup group;
		long timeout = 30000L;

		StandIn(LoaderGroup group) {
			this.group = group;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("User service protocol not available (stand-in profile loader).");
		}

		@Override
		public void setTimeout(long milliSeconds) {
			this.timeout = milliSeconds;
		}

		@Override
		public void load(Callback callback, UserId user, boolean current) {
			callback.fail(unavailable());
		}

	}

}
