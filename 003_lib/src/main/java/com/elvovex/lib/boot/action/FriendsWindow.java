/*
 * Action that lists friends from the store service in a scrolling grid inside a button and reports
 * choices to the visitor passed to accept. Friends load only when paint runs: it posts a
 * FriendsLoadCallback, which fills the list view and draws the button once the load succeeds.
 * Choices travel from InviteAction through FriendListForwarder and FriendsWindowForwarder to that
 * visitor.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.boot.control.BootController;

/**
 * A standard dialog that shows a list based on the service to select an
 * available friend and send an invitation.
 */
public class FriendsWindow extends Action {
  
  /**
   * Package-private so FriendsLoadCallback can set the friends once they load.
   */
  FriendListView friendsView;

  Button list;
  
  ActionVisitor listener;

  public FriendsWindow() {
    this(Environment.DEFAULT);    
  }
  
  public FriendsWindow(ViewCache cache) {
    super(cache);

    this.friendsView = new FriendListView((FriendListBase)resolve(FriendListBase.descriptor));
    friendsView.setListener(new FriendsWindowForwarder(this));
      
    this.list = new Button(getContext().getLayoutMetrics());
    this.list.setTitle(Messages.translateFormat("XFriends[i18n]: {0} Friends", 
        Messages.translate(BootController.displayFacade.getStoreService().getHandler().getDisplayName())));
    this.list.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), friendsView), 440, 380));
  }
  
  @Override
  public void accept(ActionVisitor listener) {
    this.listener = listener;
  }
  
  @Override
  public void paint(Widget target, int x, int y) {
    TextBlock status = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
    // Nothing is drawn here directly; the callback draws the button into target after the loading
    // text is refreshed.
    BootController.displayFacade.getStoreService().onComplete(new FriendsLoadCallback(this, status, target), true); 
  }

}
