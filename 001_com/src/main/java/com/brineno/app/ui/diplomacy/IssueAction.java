/*
 * Handles the issue button. It looks up the nation chosen in BallotPanel's dropdown, passes it to
 * the session's ActionHandler, locks the dropdown and button, and records the first-ballot
 * achievement.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.diplomacy.Nation;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class IssueAction extends HandleAdapter {
    final BallotPanel panel;
    final GameSession game;
    
    IssueAction(BallotPanel panel, GameSession game) {
        this.panel = panel;
        this.game = game;
    }
    
    @Override
    public void start() {
        // The index must be 0 or more. The button is enabled only after NationSelectListener2 has
        // seen such a selection.
        Nation nation = Nation.getAll()[panel.nationDropdown.getSelectedIndex()];
        ((ActionHandler)game.getPayload()).selectNation(nation);
        ((ActionHandler)game.getPayload()).isBusy();
        // Both controls stay locked until BallotPanel.refresh resets them.
        panel.nationDropdown.receiveEvent(Enablement.DISABLED);
        panel.issueButton.receiveEvent(Enablement.DISABLED);

        // track achievement of making a ballot for the first time
        if (((AchievementList)BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardBallotMakeKey) <= 0) {
            ((AchievementList)BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardBallotMakeKey, 1l);
        }
    }
}
