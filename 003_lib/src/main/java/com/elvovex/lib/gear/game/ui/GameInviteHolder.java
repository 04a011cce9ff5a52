/*
 * Wraps a FriendInviteBase view, either resolved from the default view cache or passed in. Right
 * after the delegate is set, it binds the view to a session through send or to a game through
 * resolve. setLayer and forGame build a holder only while FriendsScreen reports online and return
 * an empty canvas otherwise, so callers can always add the result.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.boot.action.FriendsScreen;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * Holder for the friend invite panel.
 */
public class GameInviteHolder extends DelegatingView {

  /**
   * Looks up the friend invite view by its shared key; the cast relies on that key's factory
   * producing a FriendInviteBase.
   */
  public GameInviteHolder(GameSessionHandle session) {
    this((FriendInviteBase)DelegatingView.DEFAULT.resolve(FriendInviteBase.type), session);
  }

  public GameInviteHolder(FriendInviteBase invite, GameSessionHandle session) {
    this(invite);
    invite.send(session);
  }

  public GameInviteHolder(GameManager game) {
    this((FriendInviteBase)DelegatingView.DEFAULT.resolve(FriendInviteBase.type), game);
  }

  public GameInviteHolder(FriendInviteBase invite, GameManager game) {
    this(invite);
    invite.resolve(game);
  }

  private GameInviteHolder(FriendInviteBase invite) {
    super(invite);
  }

  /**
   * The cast holds because every constructor passes a FriendInviteBase as the delegate.
   */
  public FriendInviteBase getGameShare() {
    return (FriendInviteBase)super.getContext();
  }

  public static Component setLayer(GameSessionHandle session) {
    if (FriendsScreen.isOnline()) {
      return new GameInviteHolder(session);
    } else {
      return UiFactory.newCanvas();
    }
  }
  
  public static Component forGame(GameManager game) {
    if (FriendsScreen.isOnline()) {
      return new GameInviteHolder(game);
    } else {
      return UiFactory.newCanvas();
    }
  }

  @Override
  public ViewHost getContext() {
    return getGameShare();
  }

}
