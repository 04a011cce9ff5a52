package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.ware.rank.RankItem;
import com.elvovex.lib.gear.ware.rank.RankType;
import com.elvovex.lib.ui.layout.mvc.Controller;
import com.elvovex.lib.ui.layout.mvc.Presenter;

/**
 * A rankings viewer window
 */
public class RankingWindow extends Controller {

  /**
   * Holds the ranking of the last show call.
   */
  private RankItem ranking;
  
  public RankingWindow() {
  	this((WindowType)CONTEXT.create(WindowType.WINDOW_TYPE));
  }
  
  public RankingWindow(WindowType type) {
		// Shows with all values null; the presenter has to accept that.
		this(type, null, null, null);
	}
  
  public RankingWindow(WindowType type, RankItem ranking, RankType rank, String scopeCode) {
		super(type);
		
		// load
		show(ranking, rank, scopeCode);
	}
  
  public WindowType getPresenter() {
  	return (WindowType)super.presenter();
  }
  
  /**
   * Stores the ranking before passing all three values to the presenter.
   */
  public void show(RankItem ranking, RankType rank, String scopeCode) {
		this.ranking = ranking;
		
  	// load presenter
  	getPresenter().show(ranking, rank, scopeCode);
	}
	
	@Override
	public Presenter presenter() {
		return getPresenter();
	}

}
