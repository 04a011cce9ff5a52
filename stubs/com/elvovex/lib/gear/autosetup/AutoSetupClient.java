package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.plan.GameData;
import com.elvovex.lib.gear.plan.GameRef;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.TableRef;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.PlanRef;
import com.elvovex.lib.gear.account.UserId;

/**
 * STAND-IN for the client of the game's auto setup server (its wire protocol is not in this tree).
 * Every operation fails its callback; nothing is sent.
 */
public final class AutoSetupClient extends RemoteSession implements AutoSetupOperations, PoolService {

	public static AutoSetupClient create(Rota rota, String type, SecretKey apiKey, AuthState auth) {
		Pages pages = rota.request(type);
		return new AutoSetupClient(pages, apiKey, auth);
	}

	public AutoSetupClient(Pages pages, SecretKey apiKey, AuthState authState) {
		super(pages, apiKey, authState);
	}

	private static Exception unavailable() {
		return new UnsupportedOperationException("Auto setup server protocol not available (stand-in client).");
	}

	public void requestChanges(Callback callback) {
		callback.fail(unavailable());
	}

	public void loadPlans(Callback callback, long offset, long limit, Key2 since) {
		callback.fail(unavailable());
	}

	public void loadPlanSpaces(Callback callback, long offset, long limit, Key2 since) {
		callback.fail(unavailable());
	}

	public void loadRecords(Callback callback, long offset, long limit, Key2 since) {
		callback.fail(unavailable());
	}

	public PoolService getPoolService() {
		return this;
	}

	public void initialize(VoidCallback callback, GameData pool) {
		callback.fail(unavailable());
	}

	public void poll(Callback callback) {
		callback.fail(unavailable());
	}

	public void loadStatus(Callback callback) {
		callback.fail(unavailable());
	}

	public void createGameRef(Callback callback) {
		callback.fail(unavailable());
	}

	public void checkNew(Callback callback, GameRef game) {
		callback.fail(unavailable());
	}

	public void insertGame(VoidCallback callback, QuickGame game) {
		callback.fail(unavailable());
	}

	public void updateGame(VoidCallback callback, QuickGame game) {
		callback.fail(unavailable());
	}

	public void deleteGame(VoidCallback callback, GameRef game) {
		callback.fail(unavailable());
	}

	public void createRecordRef(Callback callback) {
		callback.fail(unavailable());
	}

	public void storeRecord(VoidCallback callback, TableRef record, UserId owner, String title) {
		callback.fail(unavailable());
	}

	public void deleteRecord(VoidCallback callback, TableRef record) {
		callback.fail(unavailable());
	}

	public void createPlanRef(Callback callback) {
		callback.fail(unavailable());
	}

	public void storePlan(VoidCallback callback, Plan plan) {
		callback.fail(unavailable());
	}

	public void deletePlan(VoidCallback callback, PlanRef plan) {
		callback.fail(unavailable());
	}
}
