/*
 * Abstract player info view registered under its type key; callers set a listener for player picks
 * and pass a Table to update to fill it.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.Table;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class PlayerInfoView extends ViewHost {

  public static final ViewKey type = new PlayerInfoViewType();
  
  protected PlayerInfoView(ViewCache parent) {
    super(parent);
  }
  
  public abstract void setListener(PlayerInfoListener listener);
  
  public abstract void update(Table table);
  
}
