/*
 * Builds and draws a picture-selection dialog sized by the map upload service's picture limits. It
 * lays out a prompt that states those limits, one picture picker per allowed picture, and an
 * Upload/Cancel menu. The menu's choices go to a BundlePicturesListener together with the array of
 * pickers. The parent listener supplies the panel whose context, selected bundle and session are
 * read here.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.control.picker.PicturePicker;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.scroll.TextBox;
import com.elvovex.lib.gear.ware.upload.MapUploadService;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class BundlePicturesTask extends ThreadSafeTask {

	final BundleUploadPanelListener parent;
	
	BundlePicturesTask(BundleUploadPanelListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onComplete() {
	    WeightedLinearLayout window = UiFactory.newVerticalStripSized(4);
		// The prompt shows the limits of the map upload service: min and max count, then width and
		// height.
		window.addChild(UiFactory.newSplitWith(new TextValue(parent.panel.getContext().getTicker(),
				Messages.translateFormat(
						"PleaseSelectMapPicturesXYZWETC[i18n]: Please selected between {0} and {1} map pictures with dimensions {2}x{3}. The images will be featured with the map.",
						MapUploadService.get().getPictureLimits().getMinPictures(),
						MapUploadService.get().getPictureLimits().getMaxPictures(),
						MapUploadService.get().getPictureLimits().getPictureWidth(),
						MapUploadService.get().getPictureLimits().getPictureHeight())),
            5));
        window.addWeighted(UiFactory.newCanvas());
		// one picture selector per allowed picture
		final PicturePicker[] pictureList = new PicturePicker[MapUploadService.get().getPictureLimits().getMaxPictures()];
		WeightedLinearLayout pictureBox = UiFactory.newVerticalStripSized(pictureList.length);
		for (int i=0; i<pictureList.length; i++) {
			// Each selector targets the upload service's picture size and can be edited.
			pictureList[i] = new PicturePicker(
					MapUploadService.get().getPictureLimits().getPictureWidth(), MapUploadService.get().getPictureLimits().getPictureHeight(),
					true);
			// A picker opens at the selected bundle's key when both the bundle and its key are
			// non-null. Otherwise it falls back to the session's "pack" path.
			if (parent.panel.selectedBundle != null && parent.panel.selectedBundle.getKey() != null) {
				pictureList[i].setLibrary(parent.panel.selectedBundle.getKey().getCopy());
			} else {
				pictureList[i].setLibrary(parent.panel.mapSource.getCallback().getNetworkSetup().getPath("pack"));
			}
			
			// picture selection								
		    pictureBox.addChild(UiFactory.newSpannedRow(
		    	"..-",				
		        pictureList[i],							
		        UiFactory.newCanvasWidth(5),							
		        UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(parent.panel.getContext().getTicker(),
		        		Messages.translateFormat("MapShotX[i18n]: Map Shot {0}", (i+1)))))));
		}
	
	    // The whole column of picker rows is wrapped in a titled "Pictures" box before it is added
	    // to the window.
	    TextBox picturePanel = new TextBox(parent.panel.getContext().getLocale(), Messages.translate("Pictures[i18n]: Pictures"), pictureBox);
		window.addChild(picturePanel);
	
		// dialog
		OptionMenu progress = new OptionMenu(parent.panel.getContext().getFontMetrics());
		progress.setTitle(Messages.translate("BundlePictures[i18n]: Bundle Pictures"));
		// The window is placed in a fixed 440 by 260 grid, which becomes the body of the menu.
		progress.setLabel(UiFactory.newGrid(window, 440, 260));
		progress.setLabels(new CharSequence[]{
				Messages.translate("Upload[i18n]: Upload"),
				Messages.translate("Cancel[i18n]: Cancel")});
		// The listener receives the same pickers array and the menu itself, so the selections made
		// in the pickers reach it unchanged.
		progress.setListener(new BundlePicturesListener(this, pictureList, progress));
	
		window.addChild(UiFactory.newCanvasHeight(5));
	
		// The dialog appears only here, after every child and label has been set.
		UiFactory.getCurrent().draw(progress);
	}

}
