/*
 * createElement delegates to create, which returns a new panel for the given context on each call;
 * factory keeps the key that made this provider.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.game.ui.GameReportPanel;

/**
 * The provider behind ReportPanelBase.FACTORY, which always builds a GameReportPanel.
 */
class ReportPanelFactoryImpl extends ReportPanelProvider {
	
	final ReportPanelFactory factory;
	
	ReportPanelFactoryImpl(ReportPanelFactory factory) {
		this.factory = factory;
	}
	
	public ReportPanelBase create(ViewCache context) {
		return new GameReportPanel(context);
	}
	
	@Override
	public Component createElement(ViewCache context) {
		return create(context);
	}
}
