package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.game.setup.RankProvider;
import com.elvovex.lib.gear.ware.rank.data.Ranking;
import com.elvovex.lib.ui.layout.mvc.Presenter;
import com.elvovex.lib.ui.layout.mvc.ViewContext;
import com.elvovex.lib.ui.layout.mvc.ViewKey;

/**
 * The presenter for selecting and showing the ranks of a ranking.
 */
public abstract class DialogPresenter extends Presenter {

  /**
   * Shared key; its factory builds a RankingSelectionPanel.
   */
  public static final ViewKey DIALOG_TYPE = new DialogType();  
  
  protected DialogPresenter(ViewContext type) {
    super(type);
  }

  /**
   * Sets the listener notified of a selection made by the user.
   */
  public abstract void setListener(PanelListener listener);

  /**
   * Loads the given ranking together with its ranks. 
   */
  public abstract void load(Ranking selectedRanking, RankProvider provider);

}
