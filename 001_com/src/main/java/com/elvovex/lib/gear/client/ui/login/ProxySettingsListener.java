/*
 * Opens the proxy settings dialog for the client app when the result is choice 0; other choices
 * and dismissal are ignored.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.ResultListener;
import com.elvovex.lib.gear.client.app.ClientApp;
import com.elvovex.lib.gear.logs.ProxySettingsDialog;

class ProxySettingsListener implements ResultListener {

	final DefaultLoginController owner;

	ProxySettingsListener(DefaultLoginController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int i)
{
		if (i == 0) {
			ProxySettingsDialog.showDialog(ClientApp.getInstance());
		}
	}

	@Override
	public void onDismiss()
{

	}
}
