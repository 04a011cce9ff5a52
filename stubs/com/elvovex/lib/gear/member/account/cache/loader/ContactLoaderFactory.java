package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.contact.EmailAddress;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.member.auth.LoaderGroup;

/**
 * STAND-IN for the contact loader of the game's user service (its wire protocol is not in this
 * tree). The loader it builds fails every request; nothing is sent.
 */
public final class ContactLoaderFactory {

	private ContactLoaderFactory() {
	}

	public static ContactLoader create(Rota rota, String type, SecretKey salt, LoaderGroup group) {
		return new StandIn(group);
	}

	private static final class StandIn implements ContactLoader {

		final LoaderGroup group;
		StandIn(LoaderGroup group) {
			this.group = group;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("User service protocol not available (stand-in contact loader).");
		}

		@Override
		public void loadEmail(Callback callback, EmailAddress email) {
			callback.fail(unavailable());
		}

		@Override
		public void load(Callback callback, UserId user, boolean current) {
			callback.fail(unavailable());
		}

		@Override
		public void loadKey(Callback callback, Key key) {
			callback.fail(unavailable());
		}

	}

}
