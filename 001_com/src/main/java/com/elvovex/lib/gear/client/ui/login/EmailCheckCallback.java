/*
 * Handles the result of the email-exists query made during registration, on the main thread. A
 * taken address hides progress and shows a warning. A free address schedules the pending register
 * action it holds. A query failure hides progress, logs the exception and reports it through the
 * controller.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.core.AppContext;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.io.base.Worker;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.client.i18n.Localizer;
import com.elvovex.lib.client.ui.Dialogs;

class EmailCheckCallback extends MainThreadCallback {

	final Worker action;
	final RegisterButtonAction parent;

	EmailCheckCallback(RegisterButtonAction parent, Worker action) {
		super();
		this.parent = parent;
		this.action = action;
	}

	public void onEmailChecked(Boolean exists)
{
		// Unboxing means a null result would throw here, so the query must deliver a Boolean.
		if (exists) {
			// show error - checks out!
	        		parent.owner.showProgress(false);
			Dialogs.showWarning(Localizer.get("EmailAlreadyTakenETC[i18n]: The email address is already taken."));
		} else {
			// check out - we can proceed
	        	AppContext.scheduler.schedule(action);
		}
	}

	@Override
	public void doError(Exception e)
{
		// hide progress
        		parent.owner.showProgress(false);
        	        
        		Log.debug("Error checking if email exists.", e);
        	        
		// show error
        		parent.owner.showError(e, CheckedException.of(e,
        				"ErrorCheckingIfEmailExistsErrXETC[i18n]: Error checking if email exists: \"{0}\".", e));
	}

	@Override
	public void doDone(Object o)
{
		// The worker's untyped result is expected to be the Boolean answer to the email query.
		onEmailChecked((Boolean) o);
	}
}
