/*
 * Preview page that starts a load instead of drawing. Each paint opens a loading text block and
 * asks the pack cache for the previews at the stored locator, and PreviewLoadCallback handles the
 * result. setPreviewData must run before paint, because service is otherwise null.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The Image Slideshow Page.
 * 
 */
public class PreviewPageImpl extends PreviewPageBase {

	private PackCache service;
	private PackLocator previewData;

	public PreviewPageImpl() {
		this(Environment.DEFAULT);
	}

	public PreviewPageImpl(ViewCache cache) {
		super(cache);
	}

	/**
	 * Every paint call starts a new request with a new progress block, so repeated paints start
	 * repeated loads.
	 */
	@Override
	public void paint(Widget widget, int width, int height) {
		// show dialog with loading info
		TextBlock progress = Alerts.createText((CharSequence)(Messages.translate("loading[i18n]: loading") + "..."));

		// load the preview images
		service.sendPage(new PreviewLoadCallback(this, progress), previewData);
	}

	@Override
	public void setPreviewData(PackCache service, PackLocator previewData) {
		this.service = service;
		this.previewData = previewData;
	}
	
}
