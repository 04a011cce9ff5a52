/*
 * Shows pending maps in a titled list whose content init builds. init creates an upload panel from
 * its factory and wraps it in a PendingUploadDialog for the given session, category and source.
 * Selections from that dialog pass through a PendingMapsListener to the callback given to
 * setListener. setListener must run before a selection arrives, because that listener calls the
 * callback without a null check.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.panel.PanelFactories;
import com.elvovex.lib.base.ui.panel.PanelFactory;
import com.elvovex.lib.base.ui.widget.ModelVisitor;
import com.elvovex.lib.base.ui.widget.control.ModelList;
import com.elvovex.lib.base.ui.widget.view.box.ScrollBox;
import com.elvovex.lib.gear.daemon.Session;

public class PendingMapsPanel extends PendingMapsPanelBase {

    ModelList pendingMapsList = new ModelList(getSkin().getListStyle());
    
    PendingMapsCallback listener;

    public PendingMapsPanel() {
    	this(PanelFactories.DEFAULT);
    }

    public PendingMapsPanel(PanelFactory factory) {
    	super(factory);
    	
    	// pending maps list
    	pendingMapsList.setTitle(Localizer.translate("PendingMaps[i18n]: Pending Maps"));
    }

    @Override
    public void setListener(PendingMapsCallback listener) {
    	this.listener = listener;
    }

	@Override
    public void layout(ModelVisitor visitor, int row, int column) {
    	visitor.visit(this.pendingMapsList, row, column);
    }

    @Override
    public void init(Session session, MapCategory category, MapSource source) {
    	// pending maps list
    	PendingUploadDialog pendingUploadDialog = new PendingUploadDialog((UploadPanel)create(UploadPanel.FACTORY), session, category, source);
    	pendingUploadDialog.setListener(new PendingMapsListener(this));
        // The upload dialog goes inside a scroll box with a fixed 440 by 380 size, and this
        // becomes the list's content.
        this.pendingMapsList.setContent(Components.createSized(new ScrollBox(getSkin().getScrollStyle(), pendingUploadDialog), 440, 380));    	
    }
        
}
