/*
 * Window that uses a LocalePage as its painter and fills it with locales when it is built. The
 * one-argument constructor resolves the page from the default delegating view by the locale page
 * key, and show builds the window and asks the current UI factory to draw it.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * The locale select window.
 * 
 */
public class LocaleSelectWindow extends ViewProvider {

	public LocaleSelectWindow(LanguageCache languages) {
		this((LocalePage)DelegatingView.DEFAULT.resolve(LocalePage.pageFactory), languages);
	}
	
	/**
	 * The page is filled here, right after super, so the window has its list before show draws it.
	 */
	public LocaleSelectWindow(LocalePage page, LanguageCache languages) {
		super(page);
		page.loadLocales(languages);
	}
	
	public LocalePage getPage() {
		return (LocalePage)super.getPainter();
	}
	
	public static void show(LanguageCache languages) {
		LocaleSelectWindow window = new LocaleSelectWindow(languages);
		UiFactory.getCurrent().draw(window);
	}
	
	@Override
	public Painter getPainter() {
		return getPage();
	}

}
