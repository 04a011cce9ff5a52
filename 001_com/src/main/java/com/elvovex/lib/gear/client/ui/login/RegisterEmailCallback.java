/*
 * Finishes registration after the email setting is saved. Success and failure both hide progress
 * and complete the login flow; a failure is only logged as a warning.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.log.Log;

class RegisterEmailCallback extends MainThreadVoidCallback {

	final LoginAfterRegisterCallback parent;

	RegisterEmailCallback(LoginAfterRegisterCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void doDone()
{
		// hide progress
		parent.parent.action.parent.owner.showProgress(false);
		
		// we are done
		parent.parent.action.parent.owner.flow.complete();
	}

	@Override
	public void doError(Exception e)
{
		Log.warn("Error registering email address.", e);

		// turn login component back on
		parent.parent.action.parent.owner.showProgress(false);
		
		// call it done
		parent.parent.action.parent.owner.flow.complete();
	}
}
