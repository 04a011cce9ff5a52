package com.elvovex.lib.gear.community;

import com.elvovex.lib.base.layout.view.Panel;
import com.elvovex.lib.base.layout.view.PanelView;

/**
 * A view to show all the Forums.
 */
public class ForumsView extends PanelView {

	/**
	 * Creates the panel through the registry, so a registered replacement for the descriptor is
	 * used.
	 */
	public ForumsView() {
		this((ForumsPanelBase) PanelView.REGISTRY.create(ForumsPanelBase.FACTORY));
	}

	public ForumsView(ForumsPanelBase panel) {
		super(panel);
	}
	
	public ForumsPanelBase getPanel() {
		return (ForumsPanelBase) super.getBasePanel();
	}

	@Override
	public Panel getBasePanel() {
		return getPanel();
	}

}
