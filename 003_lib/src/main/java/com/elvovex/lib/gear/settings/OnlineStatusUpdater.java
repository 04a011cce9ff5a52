/*
 * Root panel that, after its base update, mirrors the login state into MainScreen.signedIn and
 * into the avatar icon. The login UI is toggled through the session state only when signedIn
 * flips. The avatar delegate is replaced only when the registry picture differs from the current
 * one.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.widget.toolkit.model.ClipboardModel;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.account.Link;

class OnlineStatusUpdater extends AlignedPanel {

    final MainScreen owner;

    OnlineStatusUpdater(MainScreen owner, ClipboardModel clipboard) {
        super(clipboard);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        super.update(clock);
        // Counting as signed in needs both a logged-in host and a non-null registry link; a login
        // without a registry counts as signed out.
        if (owner.getServices().getManager().getHost().isLoggedIn() && owner.getServices().getManager().getHost().getRegistry() != null) {
            // The login elements are hidden/shown only on a change of signedIn, not on every frame.
            if (!owner.signedIn) {
                owner.signedIn = true;
                owner.getServices().getState().setLoginVisible(false);
            }

            // update avatar icon
            Link primaryLink = owner.getServices().getManager().getHost().getRegistry();
            // The reference comparison (!=) avoids setting the delegate again while the same
            // picture object is still in place.
            if (primaryLink != null && owner.avatarIcon.getDelegate() != primaryLink.getPicture()) {
                owner.avatarIcon.setDelegate(owner.getServices().getManager().getHost().getRegistry().getPicture());
            }

        } else {
            if (owner.signedIn) {
                owner.signedIn = false;
                owner.getServices().getState().setLoginVisible(true);
            }
        }
    }
}
