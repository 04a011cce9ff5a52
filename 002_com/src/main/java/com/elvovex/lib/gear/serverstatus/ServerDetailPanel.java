/*
 * Detail panel that shows one server's version, uptime, memory, disk, RAID, info and error figures
 * in two rows of labels. Its root view is a ServerDetailTimer, which fetches status when
 * nextRefresh is due. ServerDetailCallback then writes the results into the package-visible label
 * fields. setServer resets the labels so the next timer update fetches at once.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.scene.node.container.layout.View;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.gear.net.server.Server;

public class ServerDetailPanel extends AbstractServerDetailPanel {

	/**
	 * Shared with ServerDetailTimer and ServerDetailCallback. A null server stops fetching, and
	 * nextRefresh holds Long.MAX_VALUE while a fetch is running.
	 */
	Server server;
	long nextRefresh;

	/**
	 * Field initializers run after super(context), so getContext() is usable in them. The 4 is the
	 * timer's updateTimeMs.
	 */
	private View view = new ServerDetailTimer(this, 4);
	/**
	 * The label contents set by ServerDetailCallback differ from the field names: pingLabel holds
	 * uptime as hours:minutes, uptimeLabel holds memory usage, and transferLabel holds the error
	 * plus failure count.
	 */
	TextFieldBase versionLabel = new TextFieldBase(this.getContext().getSkin());
	TextFieldBase pingLabel = new TextFieldBase(this.getContext().getSkin());
	TextFieldBase infoLabel = new TextFieldBase(this.getContext().getSkin());
	TextFieldBase transferLabel = new TextFieldBase(this.getContext().getSkin());
	TextFieldBase uptimeLabel = new TextFieldBase(this.getContext().getSkin());
	TextFieldBase diskLabel = new TextFieldBase(this.getContext().getSkin());
	TextFieldBase raidLabel = new TextFieldBase(this.getContext().getSkin());

    public ServerDetailPanel() {
    	this(Environment.DEFAULT);
    }

	public ServerDetailPanel(ViewCache context) {
		super(context);

		// status panel row
		view.add(Layouts.layout("-....", 
			Layouts.fill(),
			Layouts.width(Layouts.alignRight(Layouts.muted(new TextFieldBase(this.getContext().getSkin(), "Info: "))), 20),
			Layouts.width(Layouts.grow(infoLabel), 70), 
			Layouts.width(Layouts.alignRight(Layouts.muted(new TextFieldBase(this.getContext().getSkin(), "R: "))), 20), 
			Layouts.grow(Layouts.width(Layouts.layout("...",
				Layouts.minWidth(this.uptimeLabel, 130),
				Layouts.alignRight(new TextFieldBase(this.getContext().getSkin(), "up: ")),
				this.pingLabel
			), 230))));
		
		// second row
		view.add(Layouts.layout(".-.....", 
			Layouts.width(Layouts.alignRight(Layouts.muted(new TextFieldBase(this.getContext().getSkin(), "V: "))), 20),
			Layouts.grow(Layouts.wrap(this.versionLabel)), Layouts.gap(10),
			Layouts.width(Layouts.alignRight(Layouts.muted(new TextFieldBase(this.getContext().getSkin(), "E (dt): "))), 20),
			Layouts.width(Layouts.grow(this.transferLabel), 70),
			Layouts.width(Layouts.alignRight(Layouts.muted(new TextFieldBase(this.getContext().getSkin(), "D: "))), 20),
			Layouts.grow(Layouts.width(Layouts.layout("...",
				Layouts.minWidth(this.diskLabel, 130),
				Layouts.alignRight(new TextFieldBase(this.getContext().getSkin(), "RAID: ")),
				this.raidLabel
			), 230))));
	}
	
	@Override
	public Component getElement() {
		// Returns the timer container that the constructor filled with both rows.
		return view;
	}

    @Override
    public void setServer(Server newServer) {
		// Passing the same server again changes nothing. A different server, including null,
		// resets every label to "...", and Long.MIN_VALUE lets the next update fetch at once.
		if (server != newServer) {
			// update
			server = newServer;
			nextRefresh = Long.MIN_VALUE;
			versionLabel.setText("...");
			pingLabel.setText("...");
			infoLabel.setText("...");
			transferLabel.setText("...");
			uptimeLabel.setText("...");
			diskLabel.setText("...");
			raidLabel.setText("...");
		}
    }
    
}
