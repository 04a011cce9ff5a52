/*
 * Delegating view that holds a WindowType presenter and shows a ranking table record, a standing
 * and a scope code on it. Every constructor ends in show, so the shorter constructors show nulls
 * until show is called again. show also stores the record in a field before passing everything to
 * the presenter.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.ware.rank.RankTableRecord;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A rankings viewer window
 */
public class RankingWindow extends DelegatingView {

  private RankTableRecord ranking;
  
  public RankingWindow() {
  	this((WindowType)CONTEXT.create(WindowType.WINDOW_TYPE));
  }
  
  public RankingWindow(WindowType type) {
		this(type, null, null, null);
	}
  
  public RankingWindow(WindowType type, RankTableRecord ranking, RankStanding rank, String scopeCode) {
		super(type);
		
		// load
		show(ranking, rank, scopeCode);
	}
  
  public WindowType getPresenter() {
  	return (WindowType)super.presenter();
  }
  
  public void show(RankTableRecord ranking, RankStanding rank, String scopeCode) {
		this.ranking = ranking;
		
  	// load presenter
  	getPresenter().show(ranking, rank, scopeCode);
	}
	
	@Override
	public ViewHost getContext() {
		return getPresenter();
	}

}
