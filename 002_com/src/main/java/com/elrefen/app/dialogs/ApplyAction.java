/*
 * Applies the nations and teams dialog. On activation it has the owning dialog write the checkbox
 * and dropdown states into the team assignment, then fires the close callback.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.rules.TeamAssignment;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.menu.Activatable;

/**
 * Callback for the nations & teams dialog.
 * 
 *
 */
class ApplyAction implements Activatable {

    final TeamAssignment teams;
    final ComboBox[] teamIndex;
    final CheckBox2[] nationOn;
    final CloseCallback callback;
    final NationsAndTeamsDialog owner;

    ApplyAction(NationsAndTeamsDialog owner, TeamAssignment teams, ComboBox[] teamIndex, CheckBox2[] nationOn, CloseCallback callback) {
        this.owner = owner;
        this.teams = teams;
        this.teamIndex = teamIndex;
        this.nationOn = nationOn;
        this.callback = callback;
    }

    @Override
    public void activate() {
        // Saving comes before onClose, so anything the callback does already sees the updated
        // assignment.
        owner.saveTeams(teams, teamIndex, nationOn);
        callback.onClose();
    }

};
