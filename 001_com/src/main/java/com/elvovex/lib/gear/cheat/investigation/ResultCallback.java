/*
 * A callback with one method that takes a UserId; ResultHandler implements it.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface ResultCallback {
	
	void onResult(UserId result);

}
