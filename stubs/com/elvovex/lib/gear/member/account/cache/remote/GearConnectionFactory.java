package com.elvovex.lib.gear.member.account.cache.remote;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.base.format.contact.address.ContactInfo;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.account.AccountOwner;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.member.account.AccountInfo;
import com.elvovex.lib.gear.member.auth.LoaderGroup;

/**
 * STAND-IN for the connection to the game's user service (its wire protocol is not in this tree).
 * The connection it builds fails every request, so no login ever succeeds; nothing is sent. Its
 * login state is the shared LoaderGroup.
 */
public final class GearConnectionFactory {

	private GearConnectionFactory() {
	}

	public static GearConnection create(Rota rota, String type, SecretKey salt, LoaderGroup group) {
		return new StandIn(group);
	}

	private static final class StandIn implements GearConnection {

		final LoaderGroup group;
		long timeout = 30000L;
		long delay;

		StandIn(LoaderGroup group) {
			this.group = group;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("User service protocol not available (stand-in connection).");
		}

		@Override
		public void onTimeout(long milliSeconds) {
			this.timeout = milliSeconds;
		}

		@Override
		public boolean isLoggedIn() {
			return group.isLoggedIn();
		}

		@Override
		public AccountKey getAccountKey() {
			return group.getAccountKey();
		}

		@Override
		public UserId getAccount() {
			return group.getAccount();
		}

		@Override
		public boolean hasSession() {
			return group.hasSession();
		}

		@Override
		public Market getSession() {
			return group.getSession();
		}

		@Override
		public void findByName(Callback callback, String name) {
			callback.fail(unavailable());
		}

		@Override
		public void updateRecord(VoidCallback callback, Account record) {
			callback.fail(unavailable());
		}

		@Override
		public void updateLink(VoidCallback callback, Link link) {
			callback.fail(unavailable());
		}

		@Override
		public void updateSettings(VoidCallback callback, AccountContact preferences) {
			callback.fail(unavailable());
		}

		@Override
		public void refresh(VoidCallback callback, AccountKey key, boolean reset) {
			callback.fail(unavailable());
		}

		@Override
		public void selectUser(VoidCallback callback, UserId user) {
			callback.fail(unavailable());
		}

		@Override
		public void updateContact(VoidCallback callback, String name, ContactInfo contact) {
			callback.fail(unavailable());
		}

		@Override
		public void loadAccount(Callback callback) {
			callback.fail(unavailable());
		}

		@Override
		public void updateCredentials(VoidCallback callback, String first, String second) {
			callback.fail(unavailable());
		}

		@Override
		public void resetCredentials(VoidCallback callback, String first, String second) {
			callback.fail(unavailable());
		}

		@Override
		public void changePassword(VoidCallback callback, String user, String password, String newPassword) {
			callback.fail(unavailable());
		}

		@Override
		public void eraseAccount(VoidCallback callback, UserId account) {
			callback.fail(unavailable());
		}

		@Override
		public void setPassword(VoidCallback callback, Market market, String user, String code, String newPassword) {
			callback.fail(unavailable());
		}

		@Override
		public void delay(long milliSeconds) {
			this.delay = milliSeconds;
		}

		@Override
		public void login(VoidCallback callback, String user, String password, boolean force) {
			callback.fail(unavailable());
		}

		@Override
		public void login(VoidCallback callback, Market market, String name, String phone, String challenge, boolean force) {
			callback.fail(unavailable());
		}

		@Override
		public void login(VoidCallback callback, String user, String password, String platform) {
			callback.fail(unavailable());
		}

		@Override
		public void login(VoidCallback callback, Market market, String name, String phone, String challenge) {
			callback.fail(unavailable());
		}

		@Override
		public void login(VoidCallback callback, String user, boolean quick, UserId token) {
			callback.fail(unavailable());
		}

		@Override
		public void createTeam(Callback callback, String name) {
			callback.fail(unavailable());
		}

		@Override
		public void clear() {
			group.clear();
		}

		@Override
		public void join(VoidCallback callback, UserId team, UserId member, Role role, String message) {
			callback.fail(unavailable());
		}

		@Override
		public void join(VoidCallback callback, UserId team, UserId member, String message) {
			callback.fail(unavailable());
		}

		@Override
		public void join(VoidCallback callback, UserId team, UserId member) {
			callback.fail(unavailable());
		}

		@Override
		public void loadTeam(Callback callback) {
			callback.fail(unavailable());
		}

		@Override
		public void loadSettings(VoidCallback callback, AccessRule preferences) {
			callback.fail(unavailable());
		}

		@Override
		public void saveSettings(VoidCallback callback, AccessRule preferences) {
			callback.fail(unavailable());
		}

		@Override
		public void deleteRule(VoidCallback callback, AccountOwner target) {
			callback.fail(unavailable());
		}

		@Override
		public void loadRegistry(VoidCallback callback, AccountInfo info) {
			callback.fail(unavailable());
		}

		@Override
		public void update(Callback listener, UserId key) {
			listener.fail(unavailable());
		}

		@Override
		public void update(Callback listener, KeyList keys) {
			listener.fail(unavailable());
		}

	}

}
