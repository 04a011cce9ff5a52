package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.plan.GameRef;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.TableRef;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.PlanRef;
import com.elvovex.lib.gear.account.UserId;

/**
 * The client-side interface of the remote auto setup operations, as AutoSetupNetwork calls them.
 */
public interface AutoSetupOperations extends LongCallback {

	/**
	 * Succeeds with the UnitSlots of the newest room, rating and status keys.
	 */
	public void requestChanges(Callback callback);

	public void loadPlans(Callback callback, long offset, long limit, Key2 since);

	public void loadPlanSpaces(Callback callback, long offset, long limit, Key2 since);

	public void loadRecords(Callback callback, long offset, long limit, Key2 since);

	public PoolService getPoolService();

	public void createGameRef(Callback callback);

	public void checkNew(Callback callback, GameRef game);

	public void insertGame(VoidCallback callback, QuickGame game);

	public void updateGame(VoidCallback callback, QuickGame game);

	public void deleteGame(VoidCallback callback, GameRef game);

	/**
	 * Succeeds with a new TableRef for a record (template) to be created.
	 */
	public void createRecordRef(Callback callback);

	/**
	 * Stores the record (template) under the reference with the given owner and title.
	 */
	public void storeRecord(VoidCallback callback, TableRef record, UserId owner, String title);

	public void deleteRecord(VoidCallback callback, TableRef record);

	/**
	 * Succeeds with a new PlanRef for a plan (event) to be created.
	 */
	public void createPlanRef(Callback callback);

	/**
	 * Stores the plan (event), new or changed.
	 */
	public void storePlan(VoidCallback callback, Plan plan);

	public void deletePlan(VoidCallback callback, PlanRef plan);
}
