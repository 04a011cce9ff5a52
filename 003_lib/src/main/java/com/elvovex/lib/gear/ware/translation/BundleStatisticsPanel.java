/*
 * Paints a single button whose label is a scrollable 480 by 420 grid around a
 * TranslationPanelManager. That manager wraps a bundle report resolved through this panel. refresh
 * passes each new language cache to the manager, and paint draws the same button whatever size it
 * is given.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public class BundleStatisticsPanel extends BundleStatisticsBase {

	private final TranslationPanelManager manager;
	private final Button button; 

	/**
	 * Uses Environment.DEFAULT as the view cache.
	 */
	public BundleStatisticsPanel() {
		this(Environment.DEFAULT);
	}
	
	public BundleStatisticsPanel(ViewCache cache) {
		super(cache);
		
		// The manager, report and button are built once here; later refresh calls only change the
		// cache handed to the manager.
		manager = new TranslationPanelManager((BundleReportBase)this.resolve(BundleReportBase.factory));
		button = new Button(getContext().getLayoutMetrics());
		button.setTitle(Messages.translate("Statistics[i18n]: Statistics"));
		button.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), manager), 480, 420));
	}
	
	// -- Painter --
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.ui.view.Painter#paint(com.elvovex.lib.gui.container.Widget, int, int)
	 */
	@Override
	public void paint(Widget buffer, int width, int height) {
		buffer.draw(button);
	}
	
	// -- BundleStatisticsBase --
	
	/* (non-Javadoc)
	 * @see com.elvovex.lib.gear.ware.translation.BundleStatisticsBase#refresh(com.elvovex.lib.gear.ware.fetch.session.LanguageCache)
	 */
	@Override
	public void refresh(LanguageCache cache) {
		manager.setPanel(cache);
	}

}
