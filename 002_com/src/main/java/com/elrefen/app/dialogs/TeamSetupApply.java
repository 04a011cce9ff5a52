/*
 * Applies team setup. Each game team is added to or removed from the assignment to match its
 * checkbox, and then the next callback runs.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.core.game.board.nation.Team;
import com.elrefen.app.rules.TeamAssignment;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.menu.Activatable;

class TeamSetupApply implements Activatable {

    final TeamAssignment teams;
    final CheckBox2[] teamOn;
    final FinishedCallback next;
    final TeamSetupDialog owner;

    TeamSetupApply(TeamSetupDialog owner, TeamAssignment teams, CheckBox2[] teamOn, FinishedCallback next) {
        this.owner = owner;
        this.teams = teams;
        this.teamOn = teamOn;
        this.next = next;
    }

    @Override
    public void activate() {
        for (int i = 0; i < teams.getGame().getTeamCount(); i++) {
            Team team = teams.getGame().getTeam(i);
            if (teamOn[i].isChecked()) {
                // The hasTeam checks keep a team from being added twice or removed when it is
                // absent.
                if (!teams.hasTeam(team)) {
                    teams.addTeam(team);
                }
            } else {
                if (teams.hasTeam(team)) {
                    teams.removeTeam(team);
                }
            }
        }
        // Runs after every team has been applied, so a reload sees the final team list.
        next.onFinished();
    }
    
}
