/*
 * Display wrapping a progress panel, resolved from the default environment when none is given;
 * that panel is both its editor and its view host.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Progress Panel shows the progress
 */
public final class ProgressPanel extends EditorDisplay {
	
	public ProgressPanel() {
		this((AbstractProgressPanel)Environment.DEFAULT.resolve(AbstractProgressPanel.descriptor));
	}
	
	public ProgressPanel(AbstractProgressPanel panel) {
		super(panel);
	}
	
	public AbstractProgressPanel getSettings() {
		return (AbstractProgressPanel)super.getEditor();
	}
	
	/**
	 * Passes straight to setActive, which for DownloadPanel sets its finished flag.
	 */
	public void setEnabled(boolean visible) {
		getSettings().setActive(visible);
	}
	
	@Override
	public EditorCore getEditor() {
		return getSettings();
	}
	
	@Override
	public ViewHost getContext() {
		return getSettings();
	}

}
