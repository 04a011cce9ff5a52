/*
 * When the team setup dialog accepts, rebuilds the nations dialog's team dropdowns so they list
 * the edited set of teams.
 */
package com.brineno.app.settings;

class TeamSetupCallbackAdapter implements AcceptCallback {

    final TeamsButtonListener owner;

    TeamSetupCallbackAdapter(TeamsButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAccept() {
        owner.owner.fillTeamOptions(owner.nations, owner.teams, owner.teamBoxes);
    }
}
