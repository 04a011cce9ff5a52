/*
 * Layout that also serves as the matchmaking page's polling loop. After the normal layout update
 * it checks the page's pool on every update call. It refreshes the pool unless leaving is set and
 * shows the pool version as the player count. It then picks a state: a status pair starts the game
 * join, a poll token shows an error and drops the pool, and otherwise the waiting label is shown.
 * The leaving flag keeps the join from being scheduled twice.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.WrapRule;
import com.elvovex.lib.core.gui.style.content.box.FlexState;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.render.task.Repeater;
import com.elvovex.lib.gear.autosetup.AutoSetupPool;

/* package */ class PoolStatusRefresher extends FlexLayout {

  /* package */ final MatchmakingPage page;
  
  /* package */ PoolStatusRefresher(MatchmakingPage page, FlexState iconSet, int spacing, WrapRule wrappingRule) {
    super(iconSet, spacing, wrappingRule);
    this.page = page;
  }

  @Override
  public void update(Clock clock) {
    super.update(clock);

    // The pool is read once because this method may set page.pool to null further down.
    AutoSetupPool pool = page.pool;
    if (pool != null) {
      // let the pool client update the status!
      if (!page.leaving) pool.refresh();

      // update player count label
      long playerCount = pool.getVersion();
      // The label changes only when the value differs from the last one shown, so a count of -1
      // shows "-" once and a later 7 replaces it with "7".
      if (playerCount != page.lastPlayerCount) {
        page.lastPlayerCount = playerCount;
        if (playerCount < 0) {
          page.playerCountLabel.setText("-");
        } else {
          page.playerCountLabel.setText(String.valueOf(playerCount));
        }
      }

      // update view
      Pair status = pool.getStatus();
      if (status != null) {
        // A status that is seen again on later updates is skipped here. Setting leaving also stops
        // pool.refresh on later updates.
        if (!page.leaving) {
          page.leaving = true;

          // disable leave button and show preparing view and start to query game
          page.leaveButton.receiveEvent(Enablement.DISABLED);
          page.waitingLabel.setVisibility(Visibility.INVISIBLE_GONE);
          page.preparingLabel.setVisibility(Visibility.VISIBLE);
          page.errorLabel.setVisibility(Visibility.INVISIBLE_GONE);

          // schedule game setup
          Repeater.repeat(new GameJoinTask(this, status), new GameDataCallback(this, status), 5000L, 10L);
        }
      } else {
        // When there is no status, a non-null poll token is used as the translation key for the
        // error message.
        String errorToken = pool.getPollToken();
        if (errorToken != null) {
          // Dropping the pool stops further polling. A later press of the highlighted leave button
          // then cancels directly, because LeavePoolListener finds no pool.
          page.pool = null;
          page.leaveButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
          page.waitingLabel.setVisibility(Visibility.INVISIBLE_GONE);
          page.preparingLabel.setVisibility(Visibility.INVISIBLE_GONE);
          page.errorLabel.setText(Messages.translate(errorToken));
          page.errorLabel.setVisibility(Visibility.VISIBLE);
        } else {
          // With no status and no error token, the page is still waiting for players.
          page.waitingLabel.setVisibility(Visibility.VISIBLE);
          page.preparingLabel.setVisibility(Visibility.INVISIBLE_GONE);
          page.errorLabel.setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
    }
  }
}
