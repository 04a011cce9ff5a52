/*
 * When the link is activated, sets the login view's app store to the one reported by the
 * controller's platform.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.widget.basic.control.LinkAction;

class ShowLoginAction extends LinkAction {

	final DefaultLoginController owner;

	ShowLoginAction(DefaultLoginController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void execute()
{
		owner.loginView.setAppStore(owner.platform.getAppStore());
	}
}
