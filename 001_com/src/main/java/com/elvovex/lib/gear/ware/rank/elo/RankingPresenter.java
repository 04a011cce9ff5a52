package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.base.clan.ClanStats;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.base.model.look.RankStyle;
import com.elvovex.lib.gear.ware.rank.Placement;
import com.elvovex.lib.gear.ware.rank.Score;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Presenter showing the rows of a ranking.
 */
public abstract class RankingPresenter extends ViewHost {

  /**
   * Shared key under which the context creates a presenter; its factory builds a RankingView.
   */
  public static final ViewKey PRESENTER_TYPE = new PresenterType();
  
  protected RankingPresenter(ViewCache type) {
    super(type);
  }

  /**
   * The listener is told of results from the shown rows.
   */
  public abstract void setListener(ViewListener listener);

  /**
   * Adds one row; user, detail and extra may be null when no entry matched.
   */
  public abstract void load(Score score, Placement rank, Account user, ClanStats detail, Account extra);
  
  /**
   * Removes all shown rows.
   */
  public abstract void clear();
  
  /**
   * Applies to current rows and to rows added later.
   */
  public abstract void setStyle(RankStyle style);

}
