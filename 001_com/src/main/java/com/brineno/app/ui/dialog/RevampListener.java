/*
 * Applies a rename chosen in the governance panel. It passes the settlement and new name to the
 * session's ActionHandler and plays the REVAMP tile look. It then clears and re-sets the
 * settlement on the GovernPanel. perform() does nothing.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;

class RevampListener implements RenameListener {
    
    final GameSession session;
    final GovernPanel panel;
    
    RevampListener(GovernPanel governPanel, GameSession gameSession) {
        panel = governPanel;
        session = gameSession;
    }
    
    @Override
    public void onRename(Snapshot settlement, String renaming) {
        ((ActionHandler)session.getPayload()).renameSnapshot(settlement, renaming);
        ((ActionHandler)session.getPayload()).isBusy();
        session.getSettings().schemaTileLook(settlement, ActionKind.REVAMP).play();
        // Clearing first and then setting the same settlement again hands the panel the renamed
        // settlement anew.
        panel.setSettlement(null);
        panel.setSettlement(settlement);
    }
    
    @Override
    public void perform() {
    }
}
