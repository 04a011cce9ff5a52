/*
 * A caption label for the avatar picker; on every update it recomputes whether it is active from
 * the session's isSecure and login state and from whether the registry Link already has a picture.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.account.Link;

class AvatarChooser extends TextLabel {
    final ProfilePanel panel;
    
    AvatarChooser(ProfilePanel panel, CharSequence text) {
        super(text);
        this.panel = panel;
    }
    
    @Override
    public void update(final Clock clock) {
        super.update(clock);
        
        // only active when logged in and there's no photo/picture set
        setActive(false);
        if (panel.user.getCallback().isSecure() && panel.user.getManager().getHost().isLoggedIn()) {
            Link settings = panel.user.getManager().getHost().getRegistry();
            if (settings != null && settings.getPicture() == null) {
                setActive(true);
            }            
        }
    }
}
