/*
 * Shows a bundle's submission rules above an Editor/Upload/Delete option menu whose visible
 * options depend on the bundle. updateBundle stores the selected bundle and chooses which options
 * show. Selections go to a BundleUploadPanelListener, which reads this panel's listener, selected
 * bundle and menu. setMapSource must be called before showUploadProgress, and a bundle with a key
 * must be set before uploadFiles.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public class BundleUploadPanel extends BundleUploadPanelBase {

    /**
     * Items 0, 1 and 2 are Editor, Upload and Delete. updateBundle and the menu listener both
     * select items by these indexes.
     */
    OptionMenu optionsTabs;
    
    BundleUploadListener listener;
    
    Session mapSource;
    PackHandle selectedBundle;

    public BundleUploadPanel() {
    	this(Environment.DEFAULT);
    }
    
	public BundleUploadPanel(ViewCache factory) {
    	super(factory);

	    WeightedLinearLayout optionsPanel = UiFactory.newVerticalStripSized(8);
		RichText options = RichText.create(8);
		options.addText(Messages.translate("BundleInspectBeforeUpload[i18n]: Please inspect the bundle before uploading. All maps are verified before we make them available for others to play."))
			.addList(new String[]{
				Messages.translate("NoCopyrightedMaterialsETC[i18n]: No copyrighted materials."),
				Messages.translate("NoRacismProfanitiesETC[i18n]: No racism, profanities or otherwise offending content."),
				Messages.translate("MapsThatAreNotWorkingETC[i18n]: Maps that aren't working."),
				Messages.translate("LowQualityEffortsETC[i18n]: Low quality efforts.")}, ListType.BULLET)
			.addText(Messages.translate("MapsNotFollowingRulesETC[i18n]: Maps that don't follow the above standards will be rejected. You can re-submit maps after you have fixed the issues."))
			.addText(Messages.translate("MapsWithPersonalAssetsETC[i18n]: For assets created by yourself, the copyrights of the assets belong to you. However, for obvious reasons, by uploading you permit for them to be used within the context of the game."));
		// The rules text is placed in a scroll view, which then fills the weighted vertical strip.
		optionsPanel.addWeighted(new ScrollView(new Button(getContext().getSensors(), options)));
	
		// options tabs
		optionsTabs = new OptionMenu(getContext().getFontMetrics());
		optionsTabs.setTitle(Messages.translate("BundleOptions[i18n]: Bundle Options"));
		// The rules strip is placed in a fixed 440 by 280 grid as the body of the menu.
		optionsTabs.setLabel(UiFactory.newGrid(optionsPanel, 440, 280));
		optionsTabs.setLabels(new CharSequence[]{
				Messages.translate("MapEditor[i18n]: Editor"),
				Messages.translate("Upload[i18n]: Upload"),
				Messages.translate("Delete[i18n]: Delete")});
		// Only Editor and Upload are set to highlighted; Delete keeps its default state.
		optionsTabs.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
		optionsTabs.setItemState(1, Enablement.ENABLED_HIGHLIGHTED);
		optionsTabs.setListener(new BundleUploadPanelListener(this));
    } 
    
    void showUploadProgress(Task callback) {
		// Opens the progress dialog through the session, so mapSource must already be set or this
		// throws a NullPointerException.
		this.mapSource.open(new UploadProgressDialog(this, callback));
    }
    
    void uploadFiles(Picture2[] pictures) {
    	// Shows a progress alert first, then loads the selected bundle's bytes by its key.
    	// UploadFilesTask receives that alert and the pictures so it can continue the upload.
    	// selectedBundle must be non-null here.
    	OptionMenu progress = Alerts.showProgress((CharSequence) (Messages.translate("uploading[i18n]: uploading") + "..."));
    	Loader.loadBytes(new UploadFilesTask(this, progress, pictures), selectedBundle.getKey());
    }
    
    @Override
    public void paint(Widget visitor, int row, int column) {
        visitor.draw(this.optionsTabs);
    }
    
    @Override
    public void setListener(BundleUploadListener listener) {
    	this.listener = listener;
    }

    @Override
    public void setMapSource(Session mapSource) {
    	this.mapSource = mapSource;
    }

	@Override
	public void updateBundle(PackHandle bundle, boolean mine) {
		this.selectedBundle = bundle;

        // Each call sets all three items, so a previous bundle's visibility never carries over.
        // For example, mine=false makes Editor and Delete INVISIBLE_GONE and leaves only Upload
        // visible.
        if (mine) {
            this.optionsTabs.setItemVisibility(0, Visibility.VISIBLE);
            this.optionsTabs.setItemVisibility(1, Visibility.VISIBLE);
            this.optionsTabs.setItemVisibility(2, Visibility.VISIBLE);
        } else {
            this.optionsTabs.setItemVisibility(0, Visibility.INVISIBLE_GONE);
            this.optionsTabs.setItemVisibility(1, Visibility.VISIBLE);
            this.optionsTabs.setItemVisibility(2, Visibility.INVISIBLE_GONE);
        }
	}

}
