package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * Compact online state of a server: a placeholder, "online" or a running "down" time, one shown
 * at a time. The server is pinged every 5 seconds while it is set (after the server status panel
 * of the other part's copy).
 */
public class StatusPanel extends StatusElement {

	ServerInfo server;
	/**
	 * Time at which the next ping may start; MIN_VALUE means at once, MAX_VALUE means a ping is in
	 * flight.
	 */
	long nextRefresh;
	/** Time of the first failed ping of the current outage. */
	long downSince;

	private final WeightedLinearLayout container;
	final TextValue statusLabel;
	final TextValue onlineLabel;
	final TextValue downLabel;

	public StatusPanel() {
		this(Environment.DEFAULT);
	}

	public StatusPanel(ViewCache parent) {
		super(parent);
		container = new StatusTimer(this, 3);
		statusLabel = new TextValue(getContext().getTicker(), "...");
		container.addChild(statusLabel);
		onlineLabel = new TextValue(getContext().getTicker(), "online");
		onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
		container.addChild(onlineLabel);
		downLabel = new TextValue(getContext().getTicker(), "down: ...");
		downLabel.setVisibility(Visibility.INVISIBLE_GONE);
		container.addChild(downLabel);
	}

	@Override
	public Component getView() {
		return container;
	}

	@Override
	public void setConfig(ServerInfo newServer) {
		// Same server does nothing; a new one shows the placeholder and pings at once.
		if (server != newServer) {
			server = newServer;
			nextRefresh = Long.MIN_VALUE;
			statusLabel.setVisibility(Visibility.VISIBLE);
			onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			downLabel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

}
