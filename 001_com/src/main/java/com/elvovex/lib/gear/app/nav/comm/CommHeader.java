package com.elvovex.lib.gear.app.nav.comm;

/**
 * The navigator's header: expanded it shows the communication in full, collapsed only its line.
 */
public final class CommHeader {

	private boolean expanded = true;

	CommHeader() {
		// held by CommNavigator
	}

	public synchronized void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

}
