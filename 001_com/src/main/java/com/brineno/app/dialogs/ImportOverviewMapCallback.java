/*
 * Installs the loaded bitmap as the map's overview image when it is exactly 400 px wide. Any other
 * width shows a message and leaves the overview unchanged, and load errors are shown as alerts.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.ResourceCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.bitmap.Bitmap;

class ImportOverviewMapCallback implements ResourceCallback  {

    ImportOverviewMapCallback(ImportOverviewMapAction owner){
        this.owner = owner;
    }

    final ImportOverviewMapAction owner;

    @Override
    public void onResource(Bitmap map, StoredResource file) {
        if(map != null){
            // Only the width is compared, so 400x300 and 400x900 both pass while a 401 px wide
            // image fails.
            if(map.getWidth() == 400){
                owner.owner.map.setOverviewImage(map);
            } else {
                Alerts.showMessage(Messages.translateFormat("OverviewMapErrorXWidthError[i18n]: The overview map has the wrong dimensions. It needs to be {0}px in width with the same aspect ratio as the large map image.", 400));
            }
        }
    }

    @Override
    public void onError(Exception e) {
        Alerts.showError(e);
    }
    
}
