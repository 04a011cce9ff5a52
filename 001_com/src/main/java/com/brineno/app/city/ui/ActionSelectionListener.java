/*
 * Handles the enact dialog that PieceActionPanel opens for decrees. When a unit is confirmed, it
 * plays a sound and hands the selected piece and the unit to the session's ActionHandler. It then
 * re-selects the same piece so the panel recomputes its buttons, and may record an achievement.
 * Cancelling does nothing.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.data.Unit;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog.EnactListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

class ActionSelectionListener implements EnactListener {
    final PieceActionPanel panel;
    final GameSession game;
    final PieceSelectionCallback context;

    ActionSelectionListener(final PieceActionPanel panel, GameSession game, PieceSelectionCallback context) {
        this.panel = panel;
        this.game = game;
        this.context = context;
    }

    @Override
    public void perform() {
        // cancelled
    }

    @Override
    public void onEnacted(Unit unit) {
        Music2.getEffect05().play();

        // perform action
        ((ActionHandler) game.getPayload()).addUnit(panel.piece, unit);
        ((ActionHandler) game.getPayload()).isBusy();

        // refresh selection
        context.select(panel.piece);
        // Passing the unchanged piece back to setPiece re-runs the readiness checks, so the decree
        // buttons reflect the action just taken.
        panel.setPiece(panel.piece);

        // record achievement when player carries out an action with a name containing 'fertility'
        String name = StringUtil2.toLower(Messages.translate(unit.getName()));
        // The test runs on the translated, lowercased name. A name translating to "Fertility
        // Festival" becomes "fertility festival" and matches.
        if (name.contains("fertility")) {
            ((AchievementList) BrineNoApp.getSettings().getListener()).addValue(AchievementList.awardFertilityKey, 1L);
        }
    }
}
