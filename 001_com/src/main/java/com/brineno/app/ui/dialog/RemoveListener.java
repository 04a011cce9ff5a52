package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;

/**
 * Abandon listener that gives up a settlement (it turns neutral), then clears it from the panel.
 */
class RemoveListener implements AbandonListener {
    
    final GameSession session;
    final GovernPanel panel;
    
    RemoveListener(GovernPanel panel, GameSession session) {
        this.panel = panel;
        this.session = session;
    }

    @Override
    public void onAbandon(Snapshot settlement) {
        ((ActionHandler)session.getPayload()).thawSnapshot(settlement);
        ((ActionHandler)session.getPayload()).isBusy();
        session.getSettings().schemaTileLook(settlement, ActionKind.REMOVE).play();
        // The settlement is cleared and not set again, because it is no longer the player's;
        // refresh() redraws without it.
        panel.setSettlement(null);
        panel.refresh();
    }
    
    @Override
    public void perform() {
    }
}
