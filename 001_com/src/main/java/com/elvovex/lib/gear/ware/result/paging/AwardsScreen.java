/*
 * Screen that wraps a player info view, fills it from a table once in the constructor, and
 * forwards player picks from the view to an optional handler through PlayerInfoForwarder.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.Table;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A screen showing the result table.
 * 
 */
public class AwardsScreen extends DelegatingView {

  AwardsHandler listener;
  
  public AwardsScreen(PlayerInfoView panel, final Table table) {
    super(panel);

    // add listener
    panel.setListener(new PlayerInfoForwarder(this));

    // update
    panel.update(table);
  }
  
  public PlayerInfoView getPanel() {
    return (PlayerInfoView) super.getContext();
  }

  public AwardsScreen setListener(AwardsHandler listener) {
    this.listener = listener;
    return this;
  }

}
