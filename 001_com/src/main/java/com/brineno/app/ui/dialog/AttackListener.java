/*
 * Handles a pillage chosen in the governance panel. It freezes the settlement through the
 * session's ActionHandler and plays the ATTACK tile look from the session settings. It then hands
 * the settlement back to the GovernPanel. perform() does nothing.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;

class AttackListener implements PillageActionListener {
    
    final GameSession session;
    final GovernPanel panel;
    
    AttackListener(GovernPanel governPanel, GameSession gameSession) {
        panel = governPanel;
        session = gameSession;
    }
    
    @Override
    public void onPillage(Snapshot settlement) {
        ((ActionHandler)session.getPayload()).freezeSnapshot(settlement);
        ((ActionHandler)session.getPayload()).isBusy();
        session.getSettings().schemaTileLook(settlement, ActionKind.ATTACK).play();
        // Clearing the settlement and then setting it again, after the action is applied, hands
        // the panel the settlement anew instead of the value it already held.
        panel.setSettlement(null);
        panel.setSettlement(settlement);
    }
    
    @Override
    public void perform() {
    }
}
