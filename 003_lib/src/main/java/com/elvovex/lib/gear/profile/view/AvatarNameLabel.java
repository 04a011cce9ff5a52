/*
 * Shows the name of the account the owner's host reports as logged on, rewriting the text on each
 * update and blanking it when the client, the host or the logon account is missing.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.gear.account.Account;

class AvatarNameLabel extends TextValue {
    final AccountSecurityView owner;
    
    AvatarNameLabel(AccountSecurityView owner, ItemStyleDef style) {
        super(style);
        this.owner = owner;
    }
    
    @Override
    public void update(final Clock clock) {
        // update if avatar name changes
        if (owner.client != null && owner.client.getManager().getHost() != null) {
            Account profile = owner.client.getManager().getHost().getLogon();
            if (profile != null) {
                setText(profile.getName());
            } else {
                setText((CharSequence) null);
            }
        } else {
            setText((CharSequence) null);
        }
        // Runs after setText so the base update works with the text just chosen.
        super.update(clock);
    }
}
