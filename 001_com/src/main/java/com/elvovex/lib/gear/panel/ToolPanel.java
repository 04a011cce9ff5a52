/*
 * Wraps a PopupBase built for a BatchSource and routes its popup events, through
 * ToolPanelListener, to an optional ToolPanelAction.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.ware.data.BatchSource;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * DelegatingView wrapping a PopupBase; popup events go on to the ToolPanelAction, if one is set.
 */
public class ToolPanel extends ViewProvider {

	ToolPanelAction listener;
	
	public ToolPanel(BatchSource batch) {
		this((PopupBase)DelegatingView.DEFAULT.resolve(PopupBase.FACTORY), batch);
	}

	public ToolPanel(PopupBase popup, BatchSource batch) {
		super(popup);
		
		// The listener is installed before setContent. ToolPanelListener reads the action field
		// only when an event arrives, so setListener can be called after construction.
		popup.setListener(new ToolPanelListener(this));
		popup.setContent(batch);	
	}
	
	public PopupBase getPanel() {
		return (PopupBase)super.getPainter();		
	}
	
	public ToolPanel setListener(ToolPanelAction listener) {
		this.listener = listener;
		return this;
	}
	
	@Override
	public Painter getPainter() {
		return getPanel();		
	}
	
}
