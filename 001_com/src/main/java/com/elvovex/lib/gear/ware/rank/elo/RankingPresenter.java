/*
 * Abstract view for a ranking table, registered under PRESENTER_TYPE so a view environment can
 * resolve a concrete subclass such as RankingView. RankingController calls setStyle, clear, and
 * then load once per row; selections come back through the ViewListener.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Presenter showing the rows of a ranking.
 */
public abstract class RankingPresenter extends ViewHost {

  public static final ViewKey PRESENTER_TYPE = new PresenterType();
  
  protected RankingPresenter(ViewCache type) {
    super(type);
  }

  public abstract void setListener(ViewListener listener);

  /**
   * user, detail and extra are all null when the score's source matches no entry in the
   * controller.
   */
  public abstract void load(RankRecord score, RankData rank, Account user, Permissions detail, Account extra);
  
  public abstract void clear();
  
  public abstract void setStyle(UserManager style);

}
