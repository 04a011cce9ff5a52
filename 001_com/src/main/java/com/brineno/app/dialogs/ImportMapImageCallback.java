/*
 * Receives the bitmap picked for the large map image and either installs it on the editor's map or
 * tells the user why it was refused. Both a failed install and a load error reported by the dialog
 * end in an error alert.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.ResourceCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.bitmap.Bitmap;

class ImportMapImageCallback implements ResourceCallback  {

    ImportMapImageCallback(ImportMapImageAction owner){
        this.owner = owner;
    }

    final ImportMapImageAction owner;

    @Override
    public void onResource(Bitmap map, StoredResource file) {
        // A null bitmap does nothing. Off desktop platforms, an image with either side above 4000
        // px is refused with a failure dialog: 4096x2048 fails while 4000x4000 passes. On desktop
        // any size is accepted.
        if(map != null){
            // check for max size of 4K maps
            if(! (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) && (map.getWidth() > 4000 || map.getHeight() > 4000)){
                // display error
                Alerts.showDialog(MessageType.FAILURE, Messages.translate("SizeError[i18n]: Size Error"), Messages.translateFormat("MapImageTooLargeLimitToXYETC[i18n]: The map image is too large. Please limit it to a maximum size of {0}x{1} pixels.", 4000, 4000));
            } else {
                // If installing the image throws, the exception is shown as an alert and does not
                // leave the callback.
                try {
                    owner.owner.map.setMapImage(map);
                } catch (Exception e) {
                    Alerts.showError(e);
                }            
            }
        }
    }

    @Override
    public void onError(Exception e) {
        Alerts.showError(e);
    }
    
}
