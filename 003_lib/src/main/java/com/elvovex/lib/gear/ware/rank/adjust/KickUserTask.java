package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.text.Messages;

/**
 * A task that processed the request to kick a user.
 */
class KickUserTask extends ThreadSafeVoidCallback {

  final TextBlock block;
  final UserId user;
  
  final KickUserListener listener;
  
  /**
   * Constructor.
   * @param listener -- The enclosing callback.
   * @param block -- Alert about the action.
   * @param user -- The user to kick.
   */
  KickUserTask(KickUserListener listener, TextBlock block, UserId user) {
    this.listener = listener;
    this.block = block;
    this.user = user;
  }

  @Override
  public void onSucceed() {
    // Dismissed first so the alert does not stay open if later steps throw.
    block.refresh();
    Session session = GameClient.getGame();
    // The notice is skipped when no game session is active; the list is still updated.
    if (session != null) {
      session.getState().setMessage((CharSequence) Messages.translate("PlayerKicked[i18n]: Player Kicked"));
    }
    
    // remove user and update list
    listener.rankings.getPanel().removePlayer(user);
    // All four caches are cleared so refresh does not re-add the kicked player from cached data.
    listener.rankings.ranks.remove(user);
    listener.rankings.players.remove(user);
    listener.rankings.styles.remove(user);
    listener.rankings.teams.remove(user);
    // Recomputes positions and probabilities without the kicked player and restarts the 30 second
    // refresh timer.
    listener.rankings.refresh();
  }

  @Override
  public void onFail(Exception e) {
    block.refresh();
    Alerts.showError(e);
  }
}
