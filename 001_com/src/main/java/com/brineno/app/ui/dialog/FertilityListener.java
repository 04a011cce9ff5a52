/*
 * Applies an enaction chosen in the governance panel. It plays a sound and adds the unit to the
 * panel's settlement through the session's ActionHandler. It then clears and re-sets the
 * settlement on the GovernPanel. When the enaction's translated, lower-cased name contains
 * "fertility", it adds 1 to the fertility achievement counter. perform() does nothing.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.data.Unit;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.music.Music2;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

class FertilityListener implements EnactListener {

    final GameSession session;
    final GovernPanel panel;
    
    FertilityListener(GovernPanel governPanel, GameSession gameSession) {
        panel = governPanel;
        session = gameSession;
    }
    
    @Override
    public void onEnacted(Unit enaction) {
        Music2.getEffect05().play();
        ((ActionHandler)session.getPayload()).addUnit(panel.settlement, enaction);
        ((ActionHandler)session.getPayload()).isBusy();
        // Taken into a local because the next call clears the panel's settlement before the same
        // one is set again.
        Snapshot settlement = panel.settlement;
        panel.setSettlement(null);
        panel.setSettlement(settlement);
        // The match runs on the translated text lowered with StringUtil2, so a name whose
        // translation has "Fertility" in any letter case counts.
        if ( StringUtil2.toLower(Messages.translate(enaction.getName())).contains("fertility") ) {
            ((AchievementList)BrineNoApp.getSettings().getListener()).addValue(AchievementList.awardFertilityKey, 1L);
        }
    }
    
    @Override
    public void perform() {
    }
}
