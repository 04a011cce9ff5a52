/*
 * Receives the user chosen in a SearchDialog2, forwarded by SearchDialogListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

public interface ResultConsumer {

	void onResult(UserId user);
	
}
