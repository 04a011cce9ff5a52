/*
 * Wraps a FriendListBase and forwards friend arrays to it. The FriendListForwarder installed at
 * construction routes the list's choices to the FriendSelectionListener set here.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.review.FriendEntry;

public class FriendListView extends DelegatingView {
  
  FriendSelectionListener listener;

  public FriendListView() {    
    // Resolves the list implementation registered for FriendListBase.descriptor and passes null
    // friends, which FriendListPanel renders as its empty message.
    this((FriendListBase)DelegatingView.DEFAULT.resolve(FriendListBase.descriptor), null);  
  }
  
  public FriendListView(FriendListBase list) {    
    this(list, null);  
  }
  
  public FriendListView(FriendListBase list, FriendEntry[] items) {    
    super(list);
      
    list.setListener(new FriendListForwarder(this));

    setFriends(items);  
  }

  public FriendListBase getList() {   
    return (FriendListBase)super.getContext();  
  }

  public FriendListView setListener(FriendSelectionListener listener) {
    this.listener = listener;
    return this;
  }

  public void setFriends(FriendEntry[] items) {
    getList().setFriends(items);
  }
  
  @Override
  public ViewHost getContext() {
    return this.getList(); 
  }
  
}
