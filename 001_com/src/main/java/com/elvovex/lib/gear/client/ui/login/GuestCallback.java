/*
 * Receives the generated guest credentials on the main thread and logs in with them, passing the
 * flag true and the controller's login context. The pair's first element is taken as the username
 * and the second as the password. A failure hides progress and reports through the controller.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.ids.Pair;

class GuestCallback extends MainThreadCallback {

	final RegisterGuestAction action;

	GuestCallback(RegisterGuestAction action) {
		super();
		this.action = action;
	}

	public void register(Pair rs)
{
		final String username = (String) rs.getFirst();
		final String password = (String) rs.getSecond();
		
		
		action.owner.accountService.login(new GuestLoginCallback(this, username, password), username, password, true, action.owner.loginContext);
	}

	@Override
	public void doError(Exception e)
{
		// hide progress
		action.owner.showProgress(false);

		// show error
		action.owner.showError(e, CheckedException.of(e,
				"ErrorRegisteringAsGuestX[i18n]: Error registering as guest: \"{0}\".", e));
	}

	@Override
	public void doDone(Object o)
{
		register((Pair) o);
	}
}
