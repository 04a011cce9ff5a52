/*
 * Wraps an AbstractScreenshotPanel for use as a panel container and exposes it typed, as a panel
 * and as a component.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Component;

/**
 * Wrapper for a screenshot panel.
 */
public final class ScreenshotPanelContainer extends PanelContainer {

	/******** setup ********/

	/**
	 * Creates the panel via the panel factory.
	 */
	public ScreenshotPanelContainer() {
		// Builds the panel from AbstractScreenshotPanel.FACTORY and casts it; that key's factory
		// builds a ScreenshotPanel.
		this((AbstractScreenshotPanel) PanelFactory.create(AbstractScreenshotPanel.FACTORY));
	}

	public ScreenshotPanelContainer(AbstractScreenshotPanel panel) {
		super(panel);
	}

	/******** properties ********/

	public AbstractScreenshotPanel getScreenshotPanel() {
		// Reads super.getPanel directly to avoid recursing through the override.
		return (AbstractScreenshotPanel) super.getPanel();
	}
	
	@Override
	public AbstractPanel getPanel() {
		return getScreenshotPanel();
	}

	@Override
	public Component getComponent() {
		// The panel itself serves as the component.
		return getScreenshotPanel();
	}
	
}
