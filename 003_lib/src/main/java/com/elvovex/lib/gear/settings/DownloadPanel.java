/*
 * Builds the download progress panel: a padded layout draws a framed background and holds a strip
 * that ends in a progress display. On each update, DownloadPanelLayout uses the progress count and
 * the downloading and finished flags here to show or hide the right panel.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ware.bundle.action.CachedProgressPanel;
import com.elvovex.lib.gear.ware.bundle.action.ProgressPanel;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Panel showing the download progress.
 */
public class DownloadPanel extends AbstractProgressPanel {
		
	public DownloadPanel(ViewCache context, IconConfig config) {
		super(context);
		
		// set up view
		ScaleSettings icons = config.getConfig();
		this.graph = new HorizontalThreePart(icons, 0, 49, 68, icons.getWidth5(), 0, icons.getHeight5(), false);
		WeightedLinearLayout content = UiFactory.newHorizontalStripSized(8);
		bar = new DownloadPanelLayout(this, getContext().getLayoutPolicy());
		bar.updatePadding(config.getConfig().getHeight5());
		bar.setChild(UiFactory.newRelativeSized(UiFactory.newSplitFour(content, 55, 20, 7, 0), 128, 46));
		
		TextRenderer font = ViewFactory.getInstance().getLargeFont();
		
		// download progress?
		int color = -13172992;

		// A weighted empty canvas fills the strip first, pushing the progress display to the far
		// end.
		content.addWeighted(UiFactory.newCanvas());
		// The store comes from the delegate only when one exists; otherwise the progress display
		// gets null.
		downloadIcon = new ProgressPanel(new CachedProgressPanel(font, color), this.getServices().getDelegate() != null ? this.getServices().getDelegate().getStore() : null);
		content.addChild(downloadIcon);
	}
	
	@Override
	public Component getView() {
		return bar;
	}
	
	@Override
	public void setActive(boolean active) {
		// The value goes into finished; while it is true, the layout treats any progress as not
		// downloading.
		finished = active;
	}
	
	private final PaddedLayout bar;
	
	final ProgressPanel downloadIcon;
	final HorizontalThreePart graph;
	
	boolean downloading = false;
	/**
	 * Starts true, so no download is reported until setActive(false) is called.
	 */
	boolean finished = true;

}
