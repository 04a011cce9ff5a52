package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.QuickGame;

/**
 * Receives the result of the game editor.
 */
class ResultListener implements WareLoadListener {

	final LoadAction owner;
	
	ResultListener(LoadAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(QuickGame game) {
	    // add to the list
        owner.owner.listView.setGame(game);
	}
	
	/**
	 * Cancelling changes nothing, so the list keeps whatever it showed before the editor opened.
	 */
	@Override
	public void onCancel(QuickGame game) {
	    // nothing to do...
    }

}
