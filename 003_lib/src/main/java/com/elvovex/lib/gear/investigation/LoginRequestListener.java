/*
 * Receives the user ID chosen from the login lists, as relayed by LoginPanelRelay.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

public interface LoginRequestListener {

	public void onRequest(UserId userId);
 
}
