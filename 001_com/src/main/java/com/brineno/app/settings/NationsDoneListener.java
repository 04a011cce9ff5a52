package com.brineno.app.settings;

import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.base.layout.widget.dialog.ConfirmListener;

/**
 * On confirm, writes the widget state into the assignment, then notifies the caller.
 */
class NationsDoneListener implements ConfirmListener {

    final TeamAssignment teams;
    final Dropdown[] teamBoxes;
    final Toggle[] teamMarks;
    final DoneCallback callback;
    final NationsTeamsDialog owner;

    NationsDoneListener(NationsTeamsDialog owner, TeamAssignment teams, Dropdown[] teamBoxes, Toggle[] teamMarks, DoneCallback callback) {
        this.owner = owner;
        this.teams = teams;
        this.teamBoxes = teamBoxes;
        this.teamMarks = teamMarks;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Must run before onDone so the callback sees the edited assignment.
        owner.applyTeams(teams, teamBoxes, teamMarks);

        // send call back
        callback.onDone();
    }

}
