package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.account.GearConfig;

/**
 * Receives a configuration produced by an investigation action.
 */
public interface ResultCallback {
	
	void onResult(GearConfig result);

}
