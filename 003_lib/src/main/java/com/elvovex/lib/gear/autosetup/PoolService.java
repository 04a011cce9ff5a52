package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.plan.GameData;

/**
 * The matchmaking pool operations of the auto setup service, as AutoSetupPool calls them.
 */
public interface PoolService {

	/**
	 * Creates the pool task at the backend.
	 */
	public void initialize(VoidCallback callback, GameData pool);

	public void poll(Callback callback);

	public void loadStatus(Callback callback);
}
