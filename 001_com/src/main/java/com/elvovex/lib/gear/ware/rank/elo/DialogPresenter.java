package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.ware.rank.remote.RankService;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The presenter for selecting and showing the ranks of a ranking.
 */
public abstract class DialogPresenter extends ViewHost {

  /**
   * Shared key; its factory builds a RankingSelectionPanel.
   */
  public static final ViewKey DIALOG_TYPE = new DialogType();  
  
  protected DialogPresenter(ViewCache type) {
    super(type);
  }

  /**
   * Sets the listener notified of a selection made by the user.
   */
  public abstract void setListener(PanelListener listener);

  /**
   * Loads the given ranking together with its ranks. 
   */
  public abstract void load(RankService selectedRanking, RankPolicy provider);

}
