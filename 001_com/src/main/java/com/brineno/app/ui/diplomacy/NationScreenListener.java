/*
 * Owner callbacks for the nation dialog; TabSwitchListener.onRefresh forwards refresh requests to
 * this interface.
 */
package com.brineno.app.ui.diplomacy;

public interface NationScreenListener extends DiplomacyListener2, BallotPanelOwner {
	public void refresh();
}
