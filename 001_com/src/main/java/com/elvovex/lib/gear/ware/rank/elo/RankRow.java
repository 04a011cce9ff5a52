package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * One row of RankingView: wraps the rank panel created for RankPanel.PANEL_TYPE and hands it one
 * entry.
 */
class RankRow extends DelegatingView {

	RankRow(RankPanel panel) {
		super(panel);
	}

	public RankPanel getPanel() {
		return (RankPanel)getContext();
	}

	/**
	 * Shows the entry; user, detail and extra may be null when no entry matched.
	 */
	public void load(RankRecord score, RankData rank, Account user, Permissions detail, Account extra) {
		getPanel().setRankData(score, rank, user, detail, extra);
	}

	/**
	 * The session the row's pickers use.
	 */
	public void setStyle(UserManager style) {
		getPanel().setGame(style);
	}

	/**
	 * The listener is told of the account picked in the row.
	 */
	public void setListener(RankAccountListener listener) {
		getPanel().addListener(listener);
	}

}
