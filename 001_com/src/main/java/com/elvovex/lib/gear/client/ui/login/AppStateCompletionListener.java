/*
 * Opens a shop item when a dialog reports its result; only choice 0 does anything, and dismissal
 * is ignored.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.boot.core.online.service.ServiceItem;
import com.elvovex.lib.client.ui.ResultListener;
import com.elvovex.lib.gear.client.app.ShopApp;

class AppStateCompletionListener implements ResultListener {

	final AbstractState app;
	final ServiceItem item;
	final AppStatePanel panel;

	AppStateCompletionListener(AppStatePanel panel, AbstractState app, ServiceItem item) {
		this.panel = panel;
		this.app = app;
		this.item = item;
	}

	@Override
	public void onResult(int i)
{
		// The held state is cast to ShopApp, so this branch needs app to be a ShopApp or the cast
		// throws.
		if (i == 0) {
			((ShopApp) app).getShop().open(item.getId());
		}
	}

	@Override
	public void onDismiss()
{

	}
}
