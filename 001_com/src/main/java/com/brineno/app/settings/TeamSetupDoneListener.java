/*
 * Applies the team setup dialog's toggles to the TeamAssignment, then fires the AcceptCallback.
 */
package com.brineno.app.settings;

import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.buttons.ButtonListener;

class TeamSetupDoneListener implements ButtonListener {

    final TeamAssignment teams;
    final Toggle[] teamMarks;
    final AcceptCallback callback;
    final TeamSetupDialog owner;

    TeamSetupDoneListener(TeamSetupDialog owner, TeamAssignment teams, Toggle[] teamMarks, AcceptCallback callback) {
        this.owner = owner;
        this.teams = teams;
        this.teamMarks = teamMarks;
        this.callback = callback;
    }

    @Override
    public void onAction() {
        // apply team
        for (int i = 0; i < teams.getGame().getLeagueCount(); i++) {
            // Index i ties teamMarks[i] to the league at position i, the same order
            // TeamSetupDialog built the rows in.
            ProvinceType province = teams.getGame().getLeagueAt(i);
            // The containsTeam checks keep each step from repeating: a checked league already
            // present is not added again, and an unchecked league that is absent is not removed.
            if (teamMarks[i].isChecked()) {
                // add
                if (!teams.containsTeam(province)) {
                    teams.addTeam(province);
                }
            } else {
                // remove
                if (teams.containsTeam(province)) {
                    teams.removeTeam(province);
                }
            }
        }

        // send call back
        callback.onAccept();
    }

}
