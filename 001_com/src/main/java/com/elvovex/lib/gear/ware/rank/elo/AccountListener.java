package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.GearConfig;

/**
 * Callback that receives a selected account configuration.
 */
public interface AccountListener {

	public void accept(GearConfig account);
	
}
