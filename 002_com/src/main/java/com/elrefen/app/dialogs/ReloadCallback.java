/*
 * Refills the nations and teams dropdowns once team setup finishes, using the references held by
 * the button action.
 */
package com.elrefen.app.dialogs;

class ReloadCallback implements FinishedCallback {

    final TeamsButtonAction parent;

    ReloadCallback(TeamsButtonAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        parent.owner.fillTeamChoices(parent.iconProvider, parent.teams, parent.teamIndex);
    }
}
