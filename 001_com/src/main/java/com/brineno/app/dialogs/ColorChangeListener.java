package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.ColorChooser;
import com.elvovex.lib.ui.control.picker.PictureListener;
import com.elvovex.lib.film.Picture2;

/**
 * Copies the color of a newly picked icon into the nation color chooser.
 */
class ColorChangeListener implements PictureListener {

    final NationEditorDialog dialog;
    final ColorChooser colorChooser;
    
    ColorChangeListener(NationEditorDialog dialog, ColorChooser colorChooser) {
        this.dialog = dialog;
        this.colorChooser = colorChooser;
    }

    /**
     * The dialog reference is held but not used here.
     */
    @Override
    public void onPictureSelected(Picture2 picture) {
        //change the nation color chooser
        colorChooser.setColor(picture.getImage().getColor()); 
    }
}
