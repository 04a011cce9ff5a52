/*
 * Wraps a forums panel in a delegating view; the no-argument constructor resolves the panel from
 * DelegatingView.DEFAULT through ForumsPanelBase.FACTORY.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A view to show all the Forums.
 */
public class ForumsView extends DelegatingView {

	public ForumsView() {
		this((ForumsPanelBase) DelegatingView.DEFAULT.resolve(ForumsPanelBase.FACTORY));
	}

	public ForumsView(ForumsPanelBase panel) {
		super(panel);
	}
	
	/**
	 * This must call super.getContext, because calling getContext would re-enter the override
	 * below and recurse without end.
	 */
	public ForumsPanelBase getPanel() {
		return (ForumsPanelBase) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
