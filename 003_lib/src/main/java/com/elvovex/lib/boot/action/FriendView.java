/*
 * Delegating view around one friend row. The constructors resolve a FriendRowBase for its
 * descriptor unless one is given, and setFriend passes the entry to the row's resolve, where null
 * clears the row.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.review.FriendEntry;

public class FriendView extends DelegatingView {
  
  public FriendView() {    
    this((FriendRowBase)DelegatingView.DEFAULT.resolve(FriendRowBase.descriptor), null);
  }

  public FriendView(FriendEntry friend) {    
    this((FriendRowBase)DelegatingView.DEFAULT.resolve(FriendRowBase.descriptor), friend);
  }
  
  public FriendView(FriendRowBase view, FriendEntry friend) {    
    super(view);
    setFriend(friend);
  }

  public FriendRowBase getView() {
    return (FriendRowBase)super.getContext();
  }
    
  public void setFriend(FriendEntry friend) {
    getView().resolve(friend);
  }
  
  /**
   * Returns the wrapped row, the same object getView returns.
   */
  @Override
  public ViewHost getContext() {
    return getView();
  }

}
