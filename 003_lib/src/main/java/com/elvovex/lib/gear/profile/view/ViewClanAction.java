/*
 * Button handler that passes the GroupMenu's session and member to LoadingDialog.load.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ViewClanAction extends HandleAdapter {

    final GroupMenu owner;

    ViewClanAction(GroupMenu owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        LoadingDialog.load(owner.group, owner.member);
    }
}
