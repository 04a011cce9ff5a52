/*
 * Abstract base for one friend row host; resolve fills the row from an entry, and descriptor is
 * the key FriendRowProvider reports.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.review.FriendEntry;

public abstract class FriendRowBase extends ViewHost {
  
  public static final ViewKey descriptor = new FriendRowDescriptor();
  
  protected FriendRowBase(ViewCache cache) {
    super(cache);
  }
  
  public abstract void resolve(FriendEntry friend);

}
