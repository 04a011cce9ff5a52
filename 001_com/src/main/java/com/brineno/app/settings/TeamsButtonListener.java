package com.brineno.app.settings;

import com.brineno.app.campaign.Realm;
import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.layout.widget.control.input.ButtonListener;
import com.elvovex.lib.base.layout.widget.control.input.CheckBox;
import com.elvovex.lib.base.layout.widget.control.input.DropDown;

/**
 * Opens the team setup dialog from the nations dialog.
 */
class TeamsButtonListener extends ButtonListener {

    final TeamAssignment teams;
    final DropDown[] teamBoxes;
    final CheckBox[] teamMarks;
    final Realm nations;
    final NationsTeamsDialog owner;

    TeamsButtonListener(NationsTeamsDialog owner, TeamAssignment teams, DropDown[] teamBoxes, CheckBox[] teamMarks, Realm nations) {
        this.owner = owner;
        this.teams = teams;
        this.teamBoxes = teamBoxes;
        this.teamMarks = teamMarks;
        this.nations = nations;
    }

    @Override
    public void run() {
        // Pending player edits are saved first, because fillTeamOptions later rebuilds the boxes
        // from the assignment and would otherwise discard them.
        owner.applyTeams(teams, teamBoxes, teamMarks);

        TeamSetupDialog dialog = new TeamSetupDialog(new TeamSetupCallbackAdapter(this), nations, teams);
        Components.getContext().show(dialog);

    }

}
