package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.Identifiable;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * STAND-IN for the pack sheet store of the game's pack service (its requests and wire format are
 * not in this tree). The store it builds fails every request; nothing is sent.
 */
public final class SheetStoreFactory {

	private SheetStoreFactory() {
	}

	public static SheetStore create(Rota rota, String unit, SecretKey salt, AuthState authState) {
		return new StandIn(authState);
	}

	private static final class StandIn implements SheetStore {

		private final AuthState authState;

		StandIn(AuthState authState) {
			this.authState = authState;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("Pack service protocol not available (stand-in sheet store).");
		}

		@Override
		public void setTimeout(long millis) {
		}

		@Override
		public void prepareResult(Keyed item) {
		}

		@Override
		public void fetchItem(Callback callback, Key key) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchItemAsync(Callback callback, Key key) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchItemChecked(Callback callback, Key key, boolean flush) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchItems(Callback callback, KeyList keys) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchItemsChecked(Callback callback, KeyList keys, boolean flush) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRange(Callback callback, long first, long last) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRangeChecked(Callback callback, long first, long last, boolean flush) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRangeWith(Callback callback, long first, long last, UserId user) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRangeWithChecked(Callback callback, long first, long last, UserId user, boolean flush) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchRangeFiltered(Callback callback, long first, long last, Identifiable filter, boolean flush) {
			callback.fail(unavailable());
		}

		@Override
		public void storeAll(Callback callback, UserId[] keys) {
			callback.fail(unavailable());
		}

		@Override
		public void clear(Callback callback) {
			callback.fail(unavailable());
		}

		@Override
		public void store(Callback callback, UserId key) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchPermissions(Callback callback, UserId user) {
			callback.fail(unavailable());
		}

		@Override
		public void fetchPermissionsList(Callback callback, KeyList users) {
			callback.fail(unavailable());
		}

		@Override
		public boolean isLoggedIn() {
			return authState.isLoggedIn();
		}

		@Override
		public AccountKey getAccountKey() {
			return authState.getAccountKey();
		}

		@Override
		public UserId getAccount() {
			return authState.getAccount();
		}

		@Override
		public boolean hasSession() {
			return authState.hasSession();
		}

		@Override
		public Market getSession() {
			return authState.getSession();
		}

	}

}
