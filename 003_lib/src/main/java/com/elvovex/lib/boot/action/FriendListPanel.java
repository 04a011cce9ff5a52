/*
 * Concrete friend list that rebuilds a vertical strip of rows each time friends are set. Each row
 * pairs a FriendView with an Invite handle whose InviteAction reports the friend through the
 * listener given to setListener; FriendListView supplies a FriendListForwarder there. A null or
 * empty array yields a single translated message instead of rows.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.Presence;

public class FriendListPanel extends FriendListBase {
  
  private final WeightedLinearLayout container;
  
  /**
   * Package-private so InviteAction can read it when an Invite handle fires; set by setListener.
   */
  FriendListListener listener;

  public FriendListPanel() {
    this(Environment.DEFAULT);    
  }
  
  public FriendListPanel(ViewCache cache) {
    super(cache);

    this.container = UiFactory.newVerticalStripSized(64);
  }
  
  @Override
  public Component getView() {
    return container;
  }
  
  @Override
  public void setListener(FriendListListener listener) {
    this.listener = listener;
  }

  @Override
  public void setFriends(FriendEntry[] items) {
    // Clearing first means repeated calls replace the rows rather than append to them.
    this.container.removeAllChildren();
    if (items == null || items.length < 1) {
      this.container.addChild(new TextValue(getContext().getTicker(), Messages.translate("FriendsListEmptyMakeSureOnlineETC[i18n]: The friends list has come up empty. Make sure your status is set to \"Online\".")));
    } else {
      for (int i = 0; i < items.length; i++) {
        FriendEntry friend = items[i];
        // Separators go only between rows: for 3 friends the strip gets row, separator, row,
        // separator, row, which is 5 children.
        if (i >= 1) {
          this.container.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
        } 
        Handle handle = new Handle(getContext().getHandleView(), Messages.translate("Invite[i18n]: Invite"));
        // Online friends get the highlighted state; busy, away and offline friends get the plain
        // enabled state.
        handle.receiveEvent(friend.getStatus() == Presence.ONLINE ? Enablement.ENABLED_HIGHLIGHTED : Enablement.ENABLED);
        handle.setListener(new InviteAction(this, friend));
        
        this.container.addChild(UiFactory.newSpannedRow("-.", new Component[] {
          UiFactory.newCellMiddleFillX(UiFactory.newSplitFour(new FriendView(friend), 4,4,0,0)),
          UiFactory.newScaledBorder(handle, 140)
        }));
      }
    }
  }
  
}
