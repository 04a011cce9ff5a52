/*
 * Concrete RankingPresenter that stacks one RankRow per loaded score in a vertical container, each
 * followed by a horizontal separator. The current style is kept so rows added later get it, and
 * setStyle also updates the existing rows. Row selections reach the stored ViewListener through
 * one ViewForwarder per row.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankRecord;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Slider3;

public class RankingView extends RankingPresenter {

  private final WeightedLinearLayout container = UiFactory.newVerticalStripSized(100);
  
  ViewListener listener;
  
  /**
   * Null until setStyle runs, so rows loaded before then are given null.
   */
  private UserManager style;

  public RankingView() {
    this(Environment.DEFAULT);
  }

  public RankingView(ViewCache type) {
    super(type);
  }
  
  @Override
  public Component getView() {
    return container;
  }

  @Override
  public void setListener(ViewListener listener) {
    this.listener = listener;
  }

  @Override
  public void load(RankRecord score, RankData rank, Account user, Permissions detail, Account extra) {
    // add user score entry
    RankRow row = new RankRow((RankPanel)resolve(RankPanel.PANEL_TYPE));
    row.setStyle(style);
    row.load(score, rank, user, detail, extra);
    container.addChild(row);
    
    // add separator line
    container.addChild(new Slider3(
        getContext().getCamera(), Orientation.HORIZONTAL));
    
    // set forwarding
    row.setListener(new ViewForwarder(this));
  }
  
  @Override
  public void clear() {
    // Removes rows and separators but keeps the style and the listener.
    container.removeAllChildren();
  }
  
  @Override
  public void setStyle(UserManager style) {
    // remember style
    this.style = style;
    
    // set to all current rows
    for (int i = 0; i < container.getChildCount(); i++) {
      Component child = container.getChild(i);
      // The instanceof check skips the separators that sit between rows.
      if (child instanceof RankRow) {
        ((RankRow)child).setStyle(style); 
      }
    }
  }
  
}
