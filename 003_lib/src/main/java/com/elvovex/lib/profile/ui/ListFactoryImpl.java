/*
 * Builds ListPage views for ListFactory; create returns a new ListPage made by its no-argument
 * constructor, which takes Environment.DEFAULT as its context.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ListFactoryImpl extends ListFactoryBase {

	final ListFactory factory;

	ListFactoryImpl(ListFactory factory) {
		this.factory = factory;
	}

	public BaseListView createListView(ViewCache helper) {
		return new ListPage();
	}

	@Override
	public ViewHandle create(ViewCache helper) {
		return createListView(helper);
	}

}
