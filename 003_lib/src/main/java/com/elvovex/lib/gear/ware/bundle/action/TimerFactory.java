/*
 * Timer factory holding its BrowserFactory owner; create builds a FeaturedListPage on the given
 * cache under the MapViewBase.FACTORY key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;

class TimerFactory extends BaseTimerFactory {
	
	final BrowserFactory owner;

	TimerFactory(BrowserFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public MapViewBase create(ViewCache cache) {
		return new FeaturedListPage(cache);
	}
	
}
