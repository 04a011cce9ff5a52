/*
 * Status panel that shows one of four labels for a server: the initial "...", online, down with
 * elapsed time, or recovery. Its root view is a PingTimer that pings the server when nextRefresh
 * is due. PingCallback and PingRetryCallback then switch the visible label and update failCount,
 * downSince and nextRefresh through the package-visible fields.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.scene.node.container.layout.View;
import com.elvovex.lib.base.ui.scene.style.Visibility;
import com.elvovex.lib.base.widget.Label;
import com.elvovex.lib.base.widget.Mode;
import com.elvovex.lib.base.widget.Theme;
import com.elvovex.lib.gear.net.server.Server;

public class ServerStatusPanel extends AbstractServerStatusPanel {

	Server server;
	
	long nextRefresh;

	private View container;

	Label statusLabel;
	Label onlineLabel;
	Label downLabel;
	long downSince;
	Label recoveryLabel;
	/**
	 * failCount counts consecutive rounds in which only the HostAdmin ping succeeded. A value of 2
	 * or more shows the recovery label.
	 */
	int failCount = 0;

    public ServerStatusPanel() {
    	this(Environment.DEFAULT);
    }

	public ServerStatusPanel(ViewCache context) {
		super(context);

		// The 4 is the PingTimer's updateTimeMs.
		container = new PingTimer(this, 4);
		statusLabel = new Label((Theme) lookup(Theme.TYPE), Mode.NONE, "...");
		container.add(statusLabel);
		onlineLabel = new Label((Theme) lookup(Theme.TYPE), Mode.MODE, "online");
		container.add(onlineLabel);
		downLabel = new ServerDownLabel(this, (Theme) lookup(Theme.TYPE), Mode.MODE_NEGATIVE, "down: ...");
		container.add(downLabel);
		recoveryLabel = new Label((Theme) lookup(Theme.TYPE), Mode.MODE_NEGATIVE_PART, "recovery");
		container.add(recoveryLabel);
	}
	
	@Override
	public Component getView() {
		return container;
	}

    @Override
    public void setServer(Server newServer) {
		// A different server returns the panel to the "..." state with failCount 0, and
		// Long.MIN_VALUE makes the timer ping on its next update.
		if (server != newServer) {
			// update
			server = newServer;
			nextRefresh = Long.MIN_VALUE;
			failCount = 0;
			statusLabel.setVisibility(Visibility.VISIBLE);
			onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
			downLabel.setVisibility(Visibility.INVISIBLE_GONE);
			recoveryLabel.setVisibility(Visibility.INVISIBLE_GONE);
		}
    }
    
}
