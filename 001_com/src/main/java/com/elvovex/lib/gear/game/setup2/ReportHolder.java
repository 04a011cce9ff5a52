package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Pane;
import com.elvovex.lib.base.ui.part.PaneHolder;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Wrapper around the report panel that was created through its factory. The
 * report data is handed to the wrapped panel on creation.
 *
 */
public class ReportHolder extends PaneHolder {
	
	/**
	 * The data is handed to the panel as it is wrapped, so the panel never shows without its
	 * session.
	 */
	public ReportHolder(ReportPanelBase reportPanel, GameSessionHandle worldSession) {
		super(reportPanel);
		reportPanel.setData(worldSession);
	}

	public ReportPanelBase getPanel() {
		return (ReportPanelBase)super.getPane();
	}
	
	@Override
	public Pane getPane() {
		return getPanel();
	}
}
