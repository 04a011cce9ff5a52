/*
 * Model behind the rankings lists, plus refresh for the refresh button.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.settings.PlayerListHost;

public interface RankingsView extends SettlementSortModel, BallotListOwner, PlayerListHost {

	public void refresh();

}
