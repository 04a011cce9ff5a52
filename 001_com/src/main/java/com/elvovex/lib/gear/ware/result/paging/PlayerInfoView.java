package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelType;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.base.ui.screen.ScreenPanel;
import com.elvovex.lib.gear.ware.data.Table;

public abstract class PlayerInfoView extends ScreenPanel {

  /**
   * Shared panel type reported by every player info factory.
   */
  public static final PanelType type = new PlayerInfoViewType();
  
  protected PlayerInfoView(ScreenContext parent) {
    super(parent);
  }
  
  /**
   * Receives the account of a clicked human player row.
   */
  public abstract void setListener(PlayerInfoListener listener);
  
  /**
   * Rebuilds the view from scratch for the given table.
   */
  public abstract void update(Table table);
  
}
