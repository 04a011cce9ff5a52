package com.elvovex.lib.app.gui.widget.event.change;

/**
 * Listener of a tabbed panel; run() is called whenever another tab is selected.
 */
public interface TabChangeListener {

	public void run();

}
