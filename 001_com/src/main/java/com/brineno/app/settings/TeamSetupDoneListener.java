package com.brineno.app.settings;

import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.base.layout.widget.dialog.ConfirmListener;

/**
 * Syncs the assignment's team set to the checkboxes when confirmed.
 */
class TeamSetupDoneListener implements ConfirmListener {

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
    public void run() {
        // apply team
        for (int i = 0; i < teams.getGame().getTeamCount(); i++) {
            ProvinceType province = teams.getGame().getTeam(i);
            if (teamMarks[i].isSelected()) {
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
