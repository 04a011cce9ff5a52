package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * Handles the options tabs.
 */
class BundleUploadPanelListener implements OptionMenuListener {

	final BundleUploadPanel panel;
	
	BundleUploadPanelListener(BundleUploadPanel panel) {
		this.panel = panel;
	}
	
	/**
	 * The ids are button indices from BundleUploadPanel: 0 editor, 1 upload, 2 delete.
	 */
	@Override
	public void onSelect(int id) {
        if (id == 0) {
            // map editor
            panel.optionsTabs.close();
            // Assumes a listener was set; in this setup the dialog always sets one.
            panel.listener.onEditor();
            
        } else if (id == 1) {
            // upload map
            panel.optionsTabs.close();
			// A missing bundle file or bundle ID blocks the upload.
			if (panel.selectedBundle.getKey() == null || panel.selectedBundle.getPack().getPack() == null) {
				// no bundle id set...
		    	Alerts.showMessage(Messages.translate("NoBundleIDSetETC[i18n]: The map does not contain a bundle ID. Please generate one first and insert the ID into bundle.config."));
			} else {
				// upload bundle
	            panel.showUploadProgress(new BundlePicturesTask(this));
			}
            
        } else if (id == 2) {
            // delete map
            panel.optionsTabs.close();
            panel.listener.onDelete();
        }
	}

	@Override
	public void onAction() {
	}

}
