/*
 * Receives the outcome of loading the chosen icon bitmap, closes the progress menu in every
 * outcome, and either reports an error or stores the image. A bitmap of exactly 80x80 is converted
 * with PictureFormat.INT_SMOOTH and set as the icon of the map held by the panel that started the
 * browse. The panel's owner is then started; any other size shows a message and leaves the icon
 * unchanged.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;

class ImageLoadCallback extends ThreadSafeCallback {

    final OptionMenu progress;
    final PackFilesCallback parent;

    ImageLoadCallback(PackFilesCallback parent, OptionMenu progress) {
        super();
        this.parent = parent;
        this.progress = progress;
    }

    public void onImageLoaded(Bitmap image) {
        // The progress menu is closed before the size check so that it goes away on both the
        // rejected and the accepted branch.
        progress.close();
        // Both sides must equal 80, so 80x81 or 160x160 are rejected; there is no rescaling.
        if (image.getWidth() != 80 || image.getHeight() != 80) {
            Alerts.showMessage(Messages.translate("Wrong image dimensions. Required: 80x80."));
        } else {
            // store icon in the map
            parent.action.owner.map.setIcon(Picture2.fromImage(image, PictureFormat.INT_SMOOTH));
            // notify the owner
            parent.action.owner.owner.start();
        }
    }

    // inherited methods

    @Override
    public void onFail(Exception exception) {
        // On a load failure the progress menu is closed first and the exception is shown to the
        // user.
        progress.close();
        Alerts.showError(exception);
    }

    @Override
    public void onSucceed(Object result) {
        // The result is cast to Bitmap, so any other result type ends in a ClassCastException
        // here.
        onImageLoaded((Bitmap)result);
    }
}
