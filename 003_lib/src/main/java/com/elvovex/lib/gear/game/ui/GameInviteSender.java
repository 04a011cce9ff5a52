/*
 * Builds the game invite panel, but only for a game or session that is still joinable. When
 * sharing is allowed, it adds a framed strip with the invite message and the friend invite holder.
 * When the broadcast-all permission holds, or the owner's game is no longer active, it adds a
 * framed broadcast holder. The rows container is a GameInviteVisibility, which hides the panel on
 * update when the bound game is not playable or the session is not available. A session that is
 * not joinable falls back to resolving its manager as a game.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;

public class GameInviteSender extends GameInviteBase {

  /**
   * Passing this sender lets the visibility box read the game and target fields on each update.
   */
  private final WeightedLinearLayout rows = new GameInviteVisibility(this, 4);
  GameManager game;
  GameSessionHandle target;

  public GameInviteSender() {
    this(Environment.DEFAULT);
  }
  
  public GameInviteSender(ViewCache cache) {
    super(cache);
  }

  @Override
  public Component getView() {
    return rows;
  }

  @Override
  public void resolve(GameManager game) {
    // A game that is not joinable adds nothing and leaves game unset, so the panel stays empty.
    if (game.getStats().getStatus().isJoinable()) {
      this.game = game;

      if (canShare(game.getSettings(), game.getStats())) {
        WeightedLinearLayout strip = UiFactory.newVerticalStripSized(4);
        // The strip is framed and added to rows before it is filled. The invite holder added to it
        // is an empty canvas while friends are offline.
        rows.addChild(new FramedPanel(getContext().getColorScheme(), strip));
        strip.addChild(InviteMessages.forGame(game));
        strip.addChild(GameInviteHolder.forGame(game));
      }
        
      // Look for "broadcast-all" permission (or allow owner to broadcast if game is not active anymore)    
      if (Permissions.isAllowed(game.getSettings()) ||
          (game.getAccount().equals(game.getStats().getIdentity()) && !game.getStats().isActive())) {

        // Add broadcast entry separately.
        rows.addChild(new FramedPanel(getContext().getColorScheme(), new BroadcastHolder((BroadcastBase)resolve(BroadcastBase.type), game)));
      }
    }
  }

  @Override
  public void send(GameSessionHandle session) {
    // Status, identity and activity come from the session's manager, while permissions come from
    // the session's own settings.
    GameManager manager = session.getManager();
    Profile stats = manager.getStats();
    
    // Only a joinable session sets target; otherwise resolve(manager) applies the game rules
    // instead.
    if (manager.getStats().getStatus().isJoinable()) {
      this.target = session;

      if (canShare(session.getSettings(), stats)) {
        WeightedLinearLayout strip = UiFactory.newVerticalStripSized(4);
        rows.addChild(new FramedPanel(getContext().getColorScheme(), strip));
        
        strip.addChild(InviteMessages.buildFriendMessage(session));
        strip.addChild(GameInviteHolder.setLayer(session));
      }
      
      // Look for "broadcast-all" permission (or allow owner to broadcast if game is not active anymore)    
      if (Permissions.isAllowed(session.getSettings()) ||
          (session.getAccount().equals(manager.getStats().getIdentity()) && !manager.getStats().isActive())) {

        // Add broadcast entry separately.
        rows.addChild(new FramedPanel(getContext().getColorScheme(), new BroadcastHolder((BroadcastBase)resolve(BroadcastBase.type), session)));
      }      
    } else {
      // First attach to game.
      resolve(manager);
    }
  }

  /**
   *  True if sharing this game is currently allowed for the permission setting at hand.
   */
  private boolean canShare(UserManager settings, Profile stats) {
    // Either the settings permission or the profile's own isAllowed is enough.
    return Permissions.isAllowed(settings) || stats.isAllowed();
  }

}
