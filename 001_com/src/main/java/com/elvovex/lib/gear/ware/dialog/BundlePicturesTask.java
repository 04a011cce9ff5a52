package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.graphics.picture.PictureSelector;
import com.elvovex.lib.base.graphics.picture.PictureSelectorPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.widget.container.ModelPanel;
import com.elvovex.lib.base.ui.widget.control.ModelTabs;
import com.elvovex.lib.base.ui.widget.view.box.TitledBox;
import com.elvovex.lib.base.ui.widget.view.text.TextLabel;
import com.elvovex.lib.boot.app.graphics.image.ImageSpec;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

/**
 * Builds the picture chooser for a bundle upload, with one selector per allowed picture, after the
 * progress step completes.
 */
class BundlePicturesTask extends ThreadSafeTask {

	final BundleUploadPanelListener parent;
	
	BundlePicturesTask(BundleUploadPanelListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onComplete() {
	    ModelPanel window = UiFactory.newVerticalStripSized(4);
		// The prompt shows the limits from the session toolbar: min and max count, then width and
		// height.
		window.add(UiFactory.newSplit(new TextLabel(parent.panel.getSkin().getLabelStyle(),
				Messages.translateFormat(
						"PleaseSelectMapPicturesXYZWETC[i18n]: Please selected between {0} and {1} map pictures with dimensions {2}x{3}. The images will be featured with the map.",
						parent.panel.mapSource.getToolbar().getPictureLimits().getMinPictures(),
						parent.panel.mapSource.getToolbar().getPictureLimits().getMaxPictures(),
						parent.panel.mapSource.getToolbar().getPictureLimits().getPictureWidth(),
						parent.panel.mapSource.getToolbar().getPictureLimits().getPictureHeight())),
            5));
        window.addExpanded(UiFactory.newCanvas());
		// one picture selector per allowed picture
		final PictureSelector[] pictureList = new PictureSelector[parent.panel.mapSource.getToolbar().getPictureLimits().getMaxPictures()];
		ModelPanel pictureBox = UiFactory.newVerticalStripSized(pictureList.length);
		for (int i=0; i<pictureList.length; i++) {
			// Each selector targets the toolbar's picture size with no border, a max size of 4096,
			// and scaling on.
			pictureList[i] = new PictureSelector((PictureSelectorPanel)parent.panel.create(PictureSelectorPanel.FACTORY),
					ImageSpec.of(
							parent.panel.mapSource.getToolbar().getPictureLimits().getPictureWidth(), parent.panel.mapSource.getToolbar().getPictureLimits().getPictureHeight())
							.setBorder(0).setMaxSize(4096).setScaled(true),
					true);
			// Browsing starts next to the bundle's own file when there is one; otherwise it falls
			// back to the "pack" directory.
			if (parent.panel.selectedBundle != null && parent.panel.selectedBundle.getKey() != null) {
				pictureList[i].setSource(parent.panel.selectedBundle.getKey().getParentFolder());
			} else {
				pictureList[i].setSource(parent.panel.mapSource.getMainView().getDirectories().get("pack"));
			}
			
			// picture selection								
		    pictureBox.add(UiFactory.newSpannedRow(
		    	"..-",				
		        pictureList[i],							
		        UiFactory.createGap(5),							
		        UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextLabel(parent.panel.getSkin().getLabelStyle(),
		        		Messages.translateFormat("MapShotX[i18n]: Map Shot {0}", (i+1)))))));
		}
	
	    TitledBox picturePanel = new TitledBox(parent.panel.getSkin().getBoxStyle(), Messages.translate("Pictures[i18n]: Pictures"), pictureBox);
		window.add(picturePanel);
	
		// dialog
		ModelTabs progress = new ModelTabs(parent.panel.getSkin().getTabsStyle());
		progress.setTitle(Messages.translate("BundlePictures[i18n]: Bundle Pictures"));
		progress.setContent(UiFactory.createSized(window, 440, 260));
		// Button 0 is Upload and button 1 is Cancel; BundlePicturesListener receives these
		// indices.
		progress.setButtons(new CharSequence[]{
				Messages.translate("Upload[i18n]: Upload"),
				Messages.translate("Cancel[i18n]: Cancel")});
		progress.setListener(new BundlePicturesListener(this, pictureList, progress));
	
		// This spacer is added after the listener is set but before show, so it sits below the
		// picture box.
		window.add(UiFactory.newCanvasHeight(5));
	
		UiFactory.getCurrent().show(progress);
	}

}
