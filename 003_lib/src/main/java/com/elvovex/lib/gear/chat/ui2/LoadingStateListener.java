/*
 * On true, shows a loading text and starts an async load of the invitation's picture, and a
 * LoadingTask later refreshes that text. On false, opens the clipboard context menu for the
 * picture at the centre of the action button. For example, a button preferred at 80 by 40 puts the
 * menu at 40, 20.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.image.upload.ImageSelectionListener2;
import com.elvovex.lib.text.Messages;

class LoadingStateListener implements ImageSelectionListener2 {

    final DefaultInvitationContent owner;

    LoadingStateListener(DefaultInvitationContent owner) {
        this.owner = owner;
    }

    @Override
    public void onSelectionChanged(boolean loading) {
        if (loading) {
            TextBlock progress = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
            owner.invitation.getPict().loadAsync(new LoadingTask(LoadingStateListener.this, progress), null);
        } else {
            ClipboardMenus.showContextMenu(owner.actionButton, owner.actionButton.getPreferredWidth() / 2, owner.actionButton.getPreferredHeight() / 2, owner.invitation.getPict());
        }
    }

}
