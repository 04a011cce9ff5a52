/*
 * Runs the revamp action on a chosen unit. It selects the unit on the game screen and refreshes
 * the screen, then adds and executes a REVAMP action. Finally it passes the panel's selection to
 * the result handler and re-applies that selection.
 */
package com.elrefen.app.revamp;

import com.elrefen.app.core.client.session.Game;
import com.elrefen.app.diplomacy.GameScreen;
import com.brineno.app.state.ActionKind;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.core.ui.panels.settlement.UnitListener;

/**
 * Reacts to the revamp button action.
 *
 */
class RevampHandler implements UnitListener {

    final Game screen;
    final ResultHandler resultHandler;
    final RevampPanel panel;

    RevampHandler(RevampPanel panel, Game screen, ResultHandler resultHandler) {
        this.panel = panel;
        this.screen = screen;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onUnit(Unit2 unit) {
        // select unit
        ((GameScreen)screen.getScreen()).selectUnit(unit);
        ((GameScreen)screen.getScreen()).refresh();

        // execute revamp action
        screen.getActions().add(unit, ActionKind.REVAMP).execute();

        // update settlement
        resultHandler.handle(panel.selection);
        // Re-applies the current selection after the result handler has run.
        panel.setSelection(panel.selection);
    }

    @Override
    public void onCancel() {
        // do nothing
    }

}
