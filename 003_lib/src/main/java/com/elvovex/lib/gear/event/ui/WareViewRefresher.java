package com.elvovex.lib.gear.event.ui;

/**
 * Passes a change of the game editor model to the view's action, if one is set.
 */
class WareViewRefresher implements RefreshListener3 {

	final WareView view;

	WareViewRefresher(WareView view) {
		this.view = view;
	}

	@Override
	public void onRefresh() {
		if (view.listener != null) {
			view.listener.perform();
		}
	}
}
