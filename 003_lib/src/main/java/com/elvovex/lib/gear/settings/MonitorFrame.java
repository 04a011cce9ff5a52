/*
 * Editor display fixed to an AbstractMonitorScreen; the no-argument constructor resolves one from
 * the default environment through the shared key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewHost;

public final class MonitorFrame extends EditorDisplay {

	public MonitorFrame() {
		this((AbstractMonitorScreen)Environment.DEFAULT.resolve(AbstractMonitorScreen.factory));
	}
	
	public MonitorFrame(AbstractMonitorScreen menu) {
		super(menu);
	}
	
	public AbstractMonitorScreen getMenu() {
		return (AbstractMonitorScreen)super.getEditor();
	}
	
	/**
	 * getEditor and getContext both return the same screen.
	 */
	@Override
	public EditorCore getEditor() {
		return getMenu();
	}
	
	@Override
	public ViewHost getContext() {
		return getMenu();
	}
}
