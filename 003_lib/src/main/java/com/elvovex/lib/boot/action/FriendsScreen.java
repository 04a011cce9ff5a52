/*
 * Provider around the Action resolved for Action.TYPE that turns friend choices into
 * FriendsPanelListener calls. The constructor registers a FriendsScreenForwarder on the action,
 * and that forwarder reads the listener only when a choice arrives, so show can set the listener
 * after construction.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.StoreService;

/**
 * A standard dialog that shows a list based on the service to select an
 * available friend and send an invitation.
 */
public class FriendsScreen extends ViewProvider {
  
  FriendsPanelListener listener;

  public FriendsScreen() {
    this((Action)DelegatingView.DEFAULT.resolve(Action.TYPE));
  }

  public FriendsScreen(Action window) {
    super(window);
    window.accept(new FriendsScreenForwarder(this));
  }

  public static boolean isOnline() {
    // A missing store service counts as offline rather than failing.
    StoreService service = BootController.displayFacade.getStoreService();
    return (service != null && service.isVisible());
  }
  
  public static void show(FriendsPanelListener listener) {
    FriendsScreen panel = new FriendsScreen();
    panel.setListener(listener);
    // The screen is drawn through the current UI factory only after its listener is in place.
    UiFactory.getCurrent().draw(panel);
  }

  public Action getWindow() {
    return (Action)super.getPainter();
  }
  
  public FriendsScreen setListener(FriendsPanelListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public Painter getPainter() {
    return getWindow();
  }
  
}
