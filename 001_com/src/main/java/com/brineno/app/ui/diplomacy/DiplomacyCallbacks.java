package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;

/**
 * Adds refresh and deal-received callbacks to ResearchScreen's nation selection (onSelect).
 */
public interface DiplomacyCallbacks extends ResearchScreen {
	
	public void onRefresh();
	@Override
	public void onSelect(Player nation);
	public void onDealReceived(Player fromNation);
	
}
