/*
 * Button listener for NationsTeamsDialog. When pressed, it copies the dialog's toggles and team
 * dropdowns into the TeamAssignment through applyTeams, then notifies the DoneCallback.
 */
package com.brineno.app.settings;

import com.brineno.app.objective.TeamAssignment;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.buttons.ButtonListener;

class NationsDoneListener implements ButtonListener {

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
    public void onAction() {
        // Done before the callback so whatever the callback does sees the updated assignment.
        owner.applyTeams(teams, teamBoxes, teamMarks);

        // send call back
        callback.onDone();
    }

}
