package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Element;

/**
 * The provider behind ReportPanelBase.FACTORY, which always builds a ReportPanel.
 */
class ReportPanelFactoryImpl extends ReportPanelProvider {
	
	final ReportPanelFactory factory;
	
	ReportPanelFactoryImpl(ReportPanelFactory factory) {
		this.factory = factory;
	}
	
	public ReportPanelBase create(Context context) {
		return new ReportPanel(context);
	}
	
	@Override
	public Element createElement(Context context) {
		return create(context);
	}
}
