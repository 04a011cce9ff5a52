package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.plan.GameRef;
import com.elvovex.lib.gear.plan.QuickGame;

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
}
