/*
 * Wraps an AbstractToggleScreen for use as a panel container and exposes it typed, as a panel and
 * as a component.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Component;

/**
 * Wrapper for a schedule panel.
 */
public final class SchedulePanelContainer extends PanelContainer {

	/******** setup ********/

	/**
	 * Creates the panel via the panel factory.
	 */
	public SchedulePanelContainer() {
		// Builds the panel from AbstractToggleScreen.FACTORY and casts it; a different type from
		// the factory fails at this cast.
		this((AbstractToggleScreen) PanelFactory.create(AbstractToggleScreen.FACTORY));
	}

	public SchedulePanelContainer(AbstractToggleScreen panel) {
		super(panel);
	}

	/******** properties ********/

	public AbstractToggleScreen getSchedulePanel() {
		// Reads super.getPanel directly; calling the overridden getPanel here would recurse
		// without end.
		return (AbstractToggleScreen) super.getPanel();
	}
	
	public void setPaused(boolean paused) {
		// Forwards unchanged, so true pauses the countdown.
		getSchedulePanel().setEnabled(paused);
	}
	
	@Override
	public AbstractPanel getPanel() {
		return getSchedulePanel();
	}

	@Override
	public Component getComponent() {
		return getSchedulePanel();
	}
	
}
