/*
 * Callback contract with one method that receives a UserId.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

public interface AccountListener {

	public void accept(UserId account);
	
}
