package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Control wrapper that shows a ViewContent (a header and a footer document) in the ListView skin
 * registered under ListView.FACTORY. Written from its callers (the guide screen shows the manual
 * and the FAQ through it).
 */
public class StatusView extends DelegatingView {

	public StatusView(ViewContent content) {
		this((ListView) DelegatingView.DEFAULT.resolve(ListView.FACTORY), content);
	}

	public StatusView(ListView listView, ViewContent content) {
		// The skin is stored in the superclass before the content is bound to it.
		super(listView);
		listView.bind(content);
	}

	public ListView getListView() {
		return (ListView) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getListView();
	}

}
