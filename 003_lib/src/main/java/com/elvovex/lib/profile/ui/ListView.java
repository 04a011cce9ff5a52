/*
 * Wraps a BaseListView in a DelegatingView and narrows getContext to that type by casting the
 * inherited context in getList.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ListView extends DelegatingView {

	public ListView(BaseListView list) {
		super(list);
	}

	@Override
	public ViewHost getContext() {
		return getList();
	}

	public BaseListView getList() {
		return (BaseListView) super.getContext();
	}

}
