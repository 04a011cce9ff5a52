package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.member.auth.LoaderGroup;

/**
 * STAND-IN for the team loader of the game's user service (its wire protocol is not in this
 * tree). The loader it builds fails every request; nothing is sent.
 */
public final class TeamLoaderFactory {

	private TeamLoaderFactory() {
	}

	public static TeamLoader create(Rota rota, String type, SecretKey salt, LoaderGroup group) {
		return new StandIn(group);
	}

	private static final class StandIn implements TeamLoader {

		final LoaderGroup group;
		StandIn(LoaderGroup group) {
			this.group = group;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("User service protocol not available (stand-in team loader).");
		}

		@Override
		public void load(Callback callback) {
			callback.fail(unavailable());
		}

		@Override
		public void load(Callback callback, long from, long to, UserId user) {
			callback.fail(unavailable());
		}

		@Override
		public void load(Callback callback, long from, long to, String from2, String to2) {
			callback.fail(unavailable());
		}

		@Override
		public void load(Callback callback, long from, long to) {
			callback.fail(unavailable());
		}

	}

}
