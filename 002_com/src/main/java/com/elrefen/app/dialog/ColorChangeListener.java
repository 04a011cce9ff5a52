/*
 * Handles a picture chosen in the nation editor's 32 by 32 icon chooser. It saves the folder the
 * file came from as the app's last directory, points both picture choosers there, and sets the
 * color chooser to the chosen bitmap's average color.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.platform.file.FileSelection;
import com.elvovex.lib.core.chooser.PictureChooser;
import com.elvovex.lib.core.chooser.PictureChooserListener;
import com.elvovex.lib.core.gui.widget.base.control.input.ColorChooser;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.core.media.image.BitmapTools;

class ColorChangeListener implements PictureChooserListener {

    final NationEditDialog dialog;
    final PictureChooser iconView;
    final PictureChooser colorView;
    final ColorChooser colorChooser;

    ColorChangeListener(NationEditDialog dialog, PictureChooser iconView, PictureChooser colorView, ColorChooser colorChooser) {
        this.dialog = dialog;
        this.iconView = iconView;
        this.colorView = colorView;
        this.colorChooser = colorChooser;
    }

    @Override
    public void onSelected(Picture2 pict, Bitmap bitmap, FileSelection event) {
        Assets assets = (Assets) AppLocator.getInstance().getAssets();
        // Stored first so that both choosers read back the same updated directory from the shared
        // Assets object.
        assets.setLastDirectory(event.getDirectory());
        iconView.setDirectory(((Assets) AppLocator.getInstance().getAssets()).getLastDirectory());
        colorView.setDirectory(((Assets) AppLocator.getInstance().getAssets()).getLastDirectory());
        // Overwrites any color picked before, including the existing nation's color loaded when
        // the dialog opened.
        colorChooser.setColor(BitmapTools.averageColor(bitmap));
    }

}
