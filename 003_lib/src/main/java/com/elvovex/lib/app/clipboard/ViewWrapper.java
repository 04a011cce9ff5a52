/*
 * Delegating view around a DirectoryView. getContext and getView both return that wrapped view,
 * cast back from the superclass context.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ViewWrapper extends DelegatingView {

	public ViewWrapper(DirectoryView view) {
		super(view);
	}

	@Override
	public ViewHost getContext() {
		return getView();
	}

	public DirectoryView getView() {
		return (DirectoryView) super.getContext();
	}

}
