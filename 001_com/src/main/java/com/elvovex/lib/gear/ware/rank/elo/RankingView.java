package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.base.clan.ClanStats;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.base.model.look.RankStyle;
import com.elvovex.lib.gear.ware.rank.Placement;
import com.elvovex.lib.gear.ware.rank.Score;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.layout.widget.Widget;
import com.elvovex.lib.ui.layout.widget.container.Container;
import com.elvovex.lib.ui.layout.widget.control.basic.Separator;

/**
 * Default presenter: a vertical list with one row per load call, each followed by a separator.
 */
public class RankingView extends RankingPresenter {

  private final Container container = UiFactory.newVerticalStripSized(100);
  
  ViewListener listener;
  
  /**
   * Kept so rows created after setStyle get the same style.
   */
  private RankStyle style;

  public RankingView() {
    this(Environment.DEFAULT);
  }

  public RankingView(ViewCache type) {
    super(type);
  }
  
  @Override
  public Widget getView() {
    return container;
  }

  @Override
  public void setListener(ViewListener listener) {
    this.listener = listener;
  }

  @Override
  public void load(Score score, Placement rank, Account user, ClanStats detail, Account extra) {
    // add user score entry
    RankRow row = new RankRow((RankPanel)create(RankPanel.PANEL_TYPE));
    // Style is applied before the row is loaded.
    row.setStyle(style);
    row.load(score, rank, user, detail, extra);
    container.add(row);
    
    // add separator line
    container.add(new Separator(
        getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));
    
    // set forwarding
    row.setListener(new ViewForwarder(this));
  }
  
  @Override
  public void clear() {
    // Removes the rows and the separators alike.
    container.removeAll();
  }
  
  @Override
  public void setStyle(RankStyle style) {
    // remember style
    this.style = style;
    
    // set to all current rows
    for (int i = 0; i < container.getChildCount(); i++) {
      Widget child = container.getChild(i);
      if (child instanceof RankRow) {
        ((RankRow)child).setStyle(style); 
      }
    }
  }
  
}
