/*
 * A vertical box that refreshes two labels of a GameInfoPanel from the panel's current game stats
 * on each clock update. It rewrites text only when the cached values differ. The cached markers
 * live on the panel, and are reset to Long.MIN_VALUE whenever there is no game.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.identity.Profile;

/**
 * Regular updater of the current status.
 */
class GameStatusUpdater extends VerticalBox {
    final GameInfoPanel panel;

    GameStatusUpdater(GameInfoPanel panel, int offset) {
        super(offset);
        this.panel = panel;
    }

    @Override
    public void update(Clock clock) {
        super.update(clock);

        if (panel.game != null) {
            Profile gameStats = panel.game.getStats();

            if (gameStats != null) {
                if (panel.lastRefresh != gameStats.getCounter()) {
                    // A null badge name gives no suffix; otherwise the name goes in parentheses.
                    // For example, counter 3, player count 8 and badge Blitz give "3 / 8 (Blitz)".
                    String variant = gameStats.getBadge().getName();
                    if (variant == null) variant = "";
                    else variant = " (" + variant + ")";

                    panel.lastRefresh = gameStats.getCounter();
                    panel.playersLabel.setText(gameStats.getCounter() + " / " + gameStats.getStatus().getPlayerCount() + variant);
                }
                // The round label is keyed on both the plate number and the elapsed value, so a
                // change in either one rewrites it.
                if ((panel.lastTurnDeadline != gameStats.getPlate().getNumber()) || (panel.lastTurnEnd != gameStats.getElapsed())) {
                    panel.lastTurnDeadline = gameStats.getPlate().getNumber();
                    panel.lastTurnEnd = gameStats.getElapsed();
                    panel.currentRoundLabel.setText(gameStats.getDefaultDisplayName());
                }
            }
        } else {
            panel.lastRefresh = Long.MIN_VALUE;
            panel.lastTurnDeadline = Long.MIN_VALUE;
            panel.lastTurnEnd = Long.MIN_VALUE;
        }
    }

}
