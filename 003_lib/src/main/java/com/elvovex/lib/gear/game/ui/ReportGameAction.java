/*
 * The handle action for the report button. On start, it opens the games list controller for the
 * current game client and passes the report panel's session handle.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.app.GameClient;

class ReportGameAction extends HandleAdapter {
    final GameReportPanel owner;

    ReportGameAction(GameReportPanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        GamesListController.show(
                GameClient.getGame(),
                owner.listener
        );
    }
}
