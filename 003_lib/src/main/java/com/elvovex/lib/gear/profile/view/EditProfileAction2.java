/*
 * A button handler that opens the collected-data dialog for the owning security view's client when
 * started.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EditProfileAction2 extends HandleAdapter {
    final AccountSecurityView owner;
    
    EditProfileAction2(AccountSecurityView owner) {
        this.owner=owner;
    }

    @Override
    public void start() {
        CollectedDataDialog.launch(owner.client);
    }
}
