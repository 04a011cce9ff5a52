package com.elvovex.lib.gear.settings;

import com.elvovex.lib.base.ui.toolkit.clipboard.Clipboard;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.account.Link;

/**
 * Root panel whose per-frame update tracks the login state and keeps the avatar image in step with
 * the user's current link.
 */
class OnlineStatusUpdater extends AlignedPanel {

    final MainScreen owner;

    OnlineStatusUpdater(MainScreen owner, Clipboard clipboard) {
        super(clipboard);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        super.update(clock);
        // Counts as signed in only when the connection is up and the current user has a profile.
        if (owner.getSession().getState().getAuthState().isConnected() && owner.getSession().getManager().getCurrentUser().hasProfile()) {
            // The auth state is written only on a change of signedIn, not on every frame.
            if (!owner.signedIn) {
                owner.signedIn = true;
                owner.getSession().getState().getAuthState().setConnected(true);
            }

            // update avatar icon
            Link primaryLink = owner.getSession().getManager().getCurrentUser().getCurrentLink();
            // Compares by reference, so a target that is a different object with equal content
            // still gets set again.
            if (primaryLink != null && owner.avatarIcon.getLink() != primaryLink.getTarget()) {
                owner.avatarIcon.setLink(owner.getSession().getManager().getCurrentUser().getCurrentLink().getTarget());
            }

        } else {
            if (owner.signedIn) {
                owner.signedIn = false;
                owner.getSession().getState().getAuthState().setConnected(false);
            }
        }
    }
}
