package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Allows user adjustment of an award rating.
 */
public abstract class AwardRatingEditorBase extends Painter {

  /**
   * Factory for this class.
   */
  public final static ViewKey FACTORY = new AwardRatingEditorType();

  /**
   * Constructor.
   */
  protected AwardRatingEditorBase(ViewCache cache) {
    super(cache);
  }
  
  /**
   * Allows for refresh callback after a change has been applied.
   */
  public abstract void setRefreshable(Refreshable refreshable);

  /**
   * Initializes the session.
   */
  public abstract void setSession(Session session);
  
  /**
   * Initializes the award editor with data.
   */
  public abstract void setData(UserId user, KeyedList awards, KeyedList entries);
  
}
