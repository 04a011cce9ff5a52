/*
 * Handles the Teams button of the nations and teams dialog. It saves the current dialog state,
 * opens team setup on the same assignment, and reloads the dropdowns when team setup finishes.
 */
package com.elrefen.app.dialogs;

import com.elrefen.app.core.model.IconProvider;
import com.elrefen.app.rules.TeamAssignment;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.ComboBox;

/**
 * Callback for the teams button.
 *
 */
class TeamsButtonAction extends AbstractImageButtonListener {
    
    /**
     * ReloadCallback reads these fields directly.
     */
    final TeamAssignment teams;
    final ComboBox[] teamIndex;
    final CheckBox2[] nationOn;
    final IconProvider iconProvider;
    final NationsAndTeamsDialog owner;

    TeamsButtonAction(NationsAndTeamsDialog owner, TeamAssignment teams, ComboBox[] teamIndex, CheckBox2[] nationOn, IconProvider iconProvider) {
        this.owner = owner;
        this.teams = teams;
        this.teamIndex = teamIndex;
        this.nationOn = nationOn;
        this.iconProvider = iconProvider;
    }
    
    /**
     * The save must come first: fillTeamChoices rebuilds the dropdowns from the assignment, so
     * picks not yet saved would be lost on reload.
     */
    @Override
    public void onRelease() {
        // save changes first
        owner.saveTeams(teams, teamIndex, nationOn);
        
        // callback to reload dialog if "done" button of team setup is pressed
        FinishedCallback callback = new ReloadCallback(this);

        // create and show dialog
        TeamSetupDialog teamDialog = new TeamSetupDialog(callback, iconProvider, teams);
        Ui.desktop().show(teamDialog);
    }
}
