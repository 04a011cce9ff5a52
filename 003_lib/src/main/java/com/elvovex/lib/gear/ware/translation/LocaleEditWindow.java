/*
 * Window that uses a TranslationView as its painter and passes it the language cache while it is
 * being built. The one-argument constructor looks the view up in the default delegating view by
 * its factory key, and show builds the window and hands it to the current UI factory to draw.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * The locale editing window.
 * 
 */
public class LocaleEditWindow extends ViewProvider {

	public LocaleEditWindow(LanguageCache languages) {
		this((TranslationView)DelegatingView.DEFAULT.resolve(TranslationView.factory), languages);
	}
	
	public LocaleEditWindow(TranslationView view, LanguageCache languages) {
		super(view);
		view.process(languages);
	}
	
	/**
	 * Casts back the painter handed to super, which is the TranslationView given to the
	 * constructor.
	 */
	public TranslationView getPage() {
		return (TranslationView)super.getPainter();
	}
	
	public static void show(LanguageCache languages) {
		LocaleEditWindow window = new LocaleEditWindow(languages);
		UiFactory.getCurrent().draw(window);
	}
	
	@Override
	public Painter getPainter() {
		return getPage();
	}

}
