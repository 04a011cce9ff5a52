/*
 * Window that shows a bundle statistics view, by default resolved from the default delegating view
 * for the statistics key. The constructor refreshes that view with the language cache before
 * anything draws it. show then hands the new window to the current UI factory. getPainter returns
 * the superclass's painter cast to BundleStatisticsBase.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public class BundleStatisticsWindow extends ViewProvider {

	public BundleStatisticsWindow(LanguageCache cache) {
		this((BundleStatisticsBase)DelegatingView.DEFAULT.resolve(BundleStatisticsBase.factory), cache);
	}
	
	public BundleStatisticsWindow(BundleStatisticsBase statistics, LanguageCache cache) {
		super(statistics);
		
		// init
		statistics.refresh(cache);
	}

	public BundleStatisticsBase getStatistics() {
		return (BundleStatisticsBase) super.getPainter();
	}
	
	// -- static --
	
	public static void show(LanguageCache cache) {
		BundleStatisticsWindow window = new BundleStatisticsWindow(cache);
		UiFactory.getCurrent().draw(window);
	}
	
	
	// -- Painter --
	
	@Override
	public Painter getPainter() {
		return getStatistics();
	}
	
}
