/*
 * Builds a DownloadPanel as the progress panel for a view cache; create delegates to
 * createProgressPanel, which a subclass can override.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ProgressPanelFactory extends AbstractProgressPanelFactory {

	ProgressPanelFactory(ProgressPanelDescriptor owner) {
		this.owner = owner;
	}
	
	public AbstractProgressPanel createProgressPanel(ViewCache context) {
		return new DownloadPanel(context, null);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createProgressPanel(context);
	}
	
	final ProgressPanelDescriptor owner;

}
