/*
 * Forwards a start on the handle to the owning page's listener, which is read at each call;
 * nothing happens while it is null.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ClickHandler extends HandleAdapter {

    final ProfilePage owner;

    ClickHandler(ProfilePage owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        if (owner.listener != null) {
            owner.listener.onClick();
        }
    }

}
