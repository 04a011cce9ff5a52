/*
 * Label whose active state is recomputed on every update tick. It is active only while the
 * callback reports a secure connection, the host is logged in, and the registry link exists but
 * has no picture.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.app.ui.dropdown.TextLabel;

class AvatarChooseButton extends TextLabel {

    final ProfilePanel owner;

    AvatarChooseButton(ProfilePanel owner, CharSequence sequence) {
        super(sequence);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        super.update(clock);

        // Reset first, so that any failed condition leaves the label inactive for this tick.
        setActive(false);
        if (owner.getSettings().getCallback().isSecure() && owner.getSettings().getManager().getHost().isLoggedIn()) {
            Link link = owner.getSettings().getManager().getHost().getRegistry();
            if (link != null && link.getPicture() == null) {
                setActive(true);
            }
        }
    }

}
