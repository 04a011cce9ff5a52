/*
 * Handles the Teams button in NationsTeamsDialog: it saves the current widget state, then opens
 * TeamSetupDialog on the same TeamAssignment.
 */
package com.brineno.app.settings;

import com.brineno.app.campaign.Realm;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;

class TeamsButtonListener extends HandleAdapter {

    final TeamAssignment teams;
    final Dropdown[] teamBoxes;
    final Toggle[] teamMarks;
    final Realm nations;
    final NationsTeamsDialog owner;

    TeamsButtonListener(NationsTeamsDialog owner, TeamAssignment teams, Dropdown[] teamBoxes, Toggle[] teamMarks, Realm nations) {
        this.owner = owner;
        this.teams = teams;
        this.teamBoxes = teamBoxes;
        this.teamMarks = teamMarks;
        this.nations = nations;
    }

    @Override
    public void start() {
        // Must run first: once the team dialog accepts, fillTeamOptions rebuilds the dropdowns
        // from the assignment, so any unsaved dropdown choices would be lost.
        owner.applyTeams(teams, teamBoxes, teamMarks);

        // The adapter reads this listener's fields to refresh the dropdowns on accept.
        TeamSetupDialog dialog = new TeamSetupDialog(new TeamSetupCallbackAdapter(this), nations, teams);
        UiFactory.getCurrent().draw(dialog);

    }

}
