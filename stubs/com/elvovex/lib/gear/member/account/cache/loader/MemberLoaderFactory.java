package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.member.auth.LoaderGroup;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * STAND-IN for the member loader of the game's user service (its wire protocol is not in this
 * tree). The loader it builds fails every request; nothing is sent.
 */
public final class MemberLoaderFactory {

	private MemberLoaderFactory() {
	}

	public static MemberLoader create(Rota rota, String type, SecretKey salt, LoaderGroup group) {
		return new StandIn(group);
	}

	private static final class StandIn implements MemberLoader {

		final LoaderGroup group;
		StandIn(LoaderGroup group) {
			this.group = group;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("User service protocol not available (stand-in member loader).");
		}

		@Override
		public void load(Callback callback, long from, long to, UserId user, boolean current) {
			callback.fail(unavailable());
		}

		@Override
		public void loadAll(Callback callback, KeyList users) {
			callback.fail(unavailable());
		}

		@Override
		public void load(Callback callback, long from, long to, UserId member) {
			callback.fail(unavailable());
		}

		@Override
		public void load(Callback callback, UserId member) {
			callback.fail(unavailable());
		}

		@Override
		public void load(Callback callback, long from, long to, UserId member, UserType type, CalendarTime begin) {
			callback.fail(unavailable());
		}

	}

}
