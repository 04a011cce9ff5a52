/*
 * Handles a picture chosen in the nation editor's 18 by 59 chooser, whose picture becomes the
 * nation's color image. It saves the file's folder as the app's last directory and points both
 * picture choosers at it. Unlike ColorChangeListener, it leaves the color chooser unchanged.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.platform.file.FileSelection;
import com.elvovex.lib.core.chooser.PictureChooser;
import com.elvovex.lib.core.chooser.PictureChooserListener;
import com.elvovex.lib.film.Picture2;

class IconChangeListener implements PictureChooserListener {

    final NationEditDialog dialog;
    final PictureChooser iconView;
    final PictureChooser colorView;

    IconChangeListener(NationEditDialog dialog, PictureChooser iconView, PictureChooser colorView) {
        this.dialog = dialog;
        this.iconView = iconView;
        this.colorView = colorView;
    }

    @Override
    public void onSelected(Picture2 pict, Bitmap bitmap, FileSelection event) {
        Assets assets = (Assets) AppLocator.getInstance().getAssets();
        assets.setLastDirectory(event.getDirectory());
        // The directory is read back from Assets rather than taken from the event, so the choosers
        // show whatever Assets stores.
        iconView.setDirectory(((Assets) AppLocator.getInstance().getAssets()).getLastDirectory());
        colorView.setDirectory(((Assets) AppLocator.getInstance().getAssets()).getLastDirectory());
    }

}
