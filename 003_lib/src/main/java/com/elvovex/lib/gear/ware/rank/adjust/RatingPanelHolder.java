/*
 * Wraps a rating history panel in a DelegatingView and pushes rank data into it. Every constructor
 * ends in setRankData, which records the rank and calls updateRating at once. So a holder built
 * without data shows a cleared panel when the panel is a RatingHistoryPanel.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.gear.ware.rank.RankTableRecord;

/** 
 * Holds a rating history panel and passes the rank data to it. 
 * 
 */
public class RatingPanelHolder extends DelegatingView {

	private RankTableRecord rank = null;

	public RatingPanelHolder() {
		this((RatingHistoryPanelBase)DelegatingView.DEFAULT.resolve(RatingHistoryPanelBase.TYPE));
	}
	
	public RatingPanelHolder(RatingHistoryPanelBase panel) {
		this(panel, null, null, null);
	}

	public RatingPanelHolder(RatingHistoryPanelBase panel, RankTableRecord rank, RankStanding standing, String formula) {
		super(panel);
		setRankData(rank, standing, formula);
	}
	
	public RatingHistoryPanelBase getPanel() {
		// Calls the inherited getContext, not the override below, which itself calls getPanel and
		// would otherwise recurse.
		return (RatingHistoryPanelBase)super.getContext();
	}
	
	/** Sets the rank and shows it. */
	public void setRankData(RankTableRecord rank, RankStanding standing, String formula) {
		this.rank = rank;
		getPanel().updateRating(rank, standing, formula);
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
