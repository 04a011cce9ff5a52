package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * View of a server's online state; passes the server on to its status element. Written from its
 * caller LogsScreen.
 */
public class ServerView extends DelegatingView {

	public ServerView(StatusElement element) {
		super(element);
	}

	public StatusElement getElement() {
		// The delegate is fixed at construction as a status element, so the cast holds.
		return (StatusElement)super.getContext();
	}

	/** Shows the online state of the given server; null stops watching. */
	public void setConfig(ServerInfo server) {
		getElement().setConfig(server);
	}

	@Override
	public ViewHost getContext() {
		return getElement();
	}

}
