package com.elvovex.lib.gear.panel;

/* Action run upon selection in the SimpleSelectionView.
 * 
 */
public interface SelectionAction {

	/**
	 * Takes no arguments; the caller reads any state it needs.
	 */
	void run();
	
}
