/*
 * Handles the avatar selector's callbacks. A pick is let through only for a logged-in user, and in
 * editions other than FULL only after any restore offer for that avatar goes through the product
 * page. A delivered avatar is put into the panel's picker and the panel's close listener is told.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Edition;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.gear.ware.avatar.AvatarSelectionListener;
import com.elvovex.lib.gear.ware.image.AnimatedImage;
import com.elvovex.lib.gear.ware.image.IdolProperty;
import com.elvovex.lib.gear.product.editor.ProductLoader;
import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.text.Messages;

class AvatarSelectionHandler implements AvatarSelectionListener {
    final AvatarPickListener parent;
    
    AvatarSelectionHandler(AvatarPickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onSelect(Task task, IdolProperty idol) {
        // check if we are logged in
        if (parent.panel.user.getManager().getHost().isLoggedIn()) {
            if (BootController.systemInfo.getBuildConfig().getMarketMode() == Edition.FULL) {
                // full version, so just continue
                task.complete();
            } else {
                // load the price for the avatar if any
                BargainGroup group = parent.panel.user.getNotifier().getRestoreOffer(idol);
                // With an offer, the task is handed to a SessionRefreshAdapter rather than
                // completed here.
                if (group != null) {
                    // bargain... open product page now
                    ProductLoader.load(parent.panel.user.getNotifier().getBillingInfo(), new SessionRefreshAdapter(this, task), group);
                } else {
                    // no bargain... continue
                    task.complete();
                }
            }
        } else {
            // When logged out only a message is shown; the task is not completed on this path.
            Alerts.showMessage(Messages.translate("Notloggedin[i18n]: Not logged in."));
        }
    }
    
    @Override
    public void onAvatars(AnimatedImage avatar) {
        // fill avatar picker
        parent.panel.avatarPicker.setFile(Picture2.fromImage(avatar.toBootImage(),PictureFormat.INT_SMOOTH));
        // When ProfileController installed the panel's listener this reaches
        // RefreshListener.onClose, which forwards to the controller's listener; the image is
        // already converted to a Picture2 with INT_SMOOTH and placed in the picker, so that
        // listener sees the new avatar.
        parent.panel.listener.onClose();
    }

    @Override
    public void onClear() {
        // nothing
    }
}
