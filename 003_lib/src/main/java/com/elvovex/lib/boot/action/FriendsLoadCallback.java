/*
 * Completion callback for a FriendsWindow friend load. Both outcomes refresh the loading text
 * first; success pushes the friends into the window's list view and draws its button into the
 * target, while failure shows the error.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.review.FriendEntry;

class FriendsLoadCallback extends ThreadSafeCallback {

  final FriendsWindow window;
  final TextBlock progress;
  final Widget target;
  
  FriendsLoadCallback(FriendsWindow window, TextBlock progress, Widget target) {          
    this.window = window;
    this.progress = progress;
    this.target = target;
  }
  
  public void onFriendsLoaded(FriendEntry[] items) {
    progress.refresh();
    window.friendsView.setFriends(items);
    target.draw(window.list);
  }
  
  @Override
  public void onFail(Exception e) {
    progress.refresh();
    Alerts.showError(e);
  }
  
  @Override
  public void onSucceed(Object value) {
    // The value must be a FriendEntry array or the cast throws ClassCastException; a null value is
    // passed on unchanged.
    onFriendsLoaded((FriendEntry[])value);
  }

}
