/*
 * Handles the vote button. It tells the session's ActionHandler whether Yay was chosen, plays the
 * election music, locks the vote controls and records the first-vote achievement.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.music.Music2;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class VoteAction extends HandleAdapter {
    final BallotPanel panel;
    final GameSession game;
    
    VoteAction(BallotPanel panel, GameSession game) {
        this.panel = panel;
        this.game = game;
    }
    
    @Override
    public void start() {
        ((ActionHandler)game.getPayload()).setEditable(panel.voteDropdown.getSelectedIndex() == 0); // 0 is "yay"
        ((ActionHandler)game.getPayload()).isBusy();
        // The music plays before the controls are locked, each time the button fires.
        BrineNoApp.getBootConfig().play(Music2.inputElectionMusic);
        // Both controls stay locked until BallotPanel.refresh resets them.
        panel.voteDropdown.receiveEvent(Enablement.DISABLED);
        panel.voteButton.receiveEvent(Enablement.DISABLED);

        // track achievement of voting on a ballot for the first time
        if (((AchievementList)BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardBallotVoteKey) <= 0) {
            ((AchievementList)BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardBallotVoteKey, 1l);
        }
    }
}
