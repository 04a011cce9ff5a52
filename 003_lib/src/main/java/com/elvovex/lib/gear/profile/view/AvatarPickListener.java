/*
 * Reacts to a selection on the profile panel's avatar picker by opening an avatar selector built
 * from the panel's resolved generators and the session manager's events, so the panel's session
 * must already be loaded.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.avatar.AvatarGeneratorsBase;
import com.elvovex.lib.gear.ware.avatar.AvatarSelector;
import com.elvovex.lib.image.upload.DocumentSelectionListener;

class AvatarPickListener implements DocumentSelectionListener {
    final ProfilePanel panel;
    
    AvatarPickListener(ProfilePanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onSelected() {
        // show avatar selector dialog for selection
        AvatarSelector selector = new AvatarSelector((AvatarGeneratorsBase)panel.resolve(AvatarGeneratorsBase.descriptor), panel.user.getManager().getEvents());
        // The handler reaches the panel back through this listener's panel field.
        selector.setListener(new AvatarSelectionHandler(this));
        UiFactory.getCurrent().draw(selector);
    }
}
