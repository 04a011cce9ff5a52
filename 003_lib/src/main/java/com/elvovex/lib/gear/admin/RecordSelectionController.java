package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Thin wrapper that passes the session, record and refresh to a ServerPanelBase.
 */
public class RecordSelectionController extends DelegatingView {

	public RecordSelectionController() {
		this((ServerPanelBase)DelegatingView.DEFAULT.resolve(ServerPanelBase.TYPE));
	}
	
	public RecordSelectionController(ServerPanelBase panel) {
		super(panel);
	}

	public ServerPanelBase getPanel() {
		// The cast holds because the constructors always pass a ServerPanelBase.
		return (ServerPanelBase)super.getContext();
	}
	
	public void setDevice(Session session) {
		getPanel().setSession(session);
	}
	
	public void setRecord(AccessRule record) {
		getPanel().loadContent(record);
	}
	
	/**
	 * Refresh here only calls clear on the panel; it does not reload content.
	 */
	public void refresh() {
		getPanel().clear();
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
