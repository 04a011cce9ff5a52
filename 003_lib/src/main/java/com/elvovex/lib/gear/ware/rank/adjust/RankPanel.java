/*
 * Wraps a RankDisplayBase and pushes a standing into it. The constructors and setSettings all hand
 * the standing, which may be null, to the display's setRank and keep it in settings.
 * setHighlighted maps to the display's enabled state.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public class RankPanel extends DelegatingView {
	
	private RankStanding settings;
	
	public RankPanel() {
		this((RankDisplayBase) DEFAULT.resolve(RankDisplayBase.TYPE));
	}

	public RankPanel(RankDisplayBase display) {
		this(display, null);
	}
	
	public RankPanel(RankDisplayBase display, RankStanding rank) {
		super(display);
		setSettings(rank);
	}
	
	public RankDisplayBase getConfig() {
		return (RankDisplayBase) super.getContext();
	}
	
	public void setSettings(RankStanding rank) {
		this.settings = rank;
		getConfig().setRank(rank);
	}

	public void setHighlighted(boolean highlighted) {
		getConfig().setEnabled(highlighted);
	}

	@Override
	public ViewHost getContext() {
		return getConfig();
	}

}
