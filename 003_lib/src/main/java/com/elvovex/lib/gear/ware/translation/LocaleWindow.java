/*
 * Window that uses a BundleEditorBase page as its painter and starts editing on it with a session
 * and the language cache. The two-argument constructor resolves the page from the default
 * delegating view by its factory key, and show builds the window and passes it to the current UI
 * factory to draw.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * The locale window with a locale and page for editing.
 * 
 */
public class LocaleWindow extends ViewProvider {

	public LocaleWindow(Session session, LanguageCache languages) {
		this((BundleEditorBase)DelegatingView.DEFAULT.resolve(BundleEditorBase.factory), session, languages);
	}
	
	/**
	 * Calls edit right after super, so the page is already set up for the session before the
	 * window is drawn.
	 */
	public LocaleWindow(BundleEditorBase page, Session session, LanguageCache languages) {
		super(page);
		page.edit(session, languages);
	}
	
	/**
	 * Casts back the painter given to super, which is the page passed to the constructor.
	 */
	public BundleEditorBase getPage() {
		return (BundleEditorBase)super.getPainter();
	}
	
	public static void show(Session session, LanguageCache languages) {
		LocaleWindow window = new LocaleWindow(session, languages);
		UiFactory.getCurrent().draw(window);
	}
	
	@Override
	public Painter getPainter() {
		return getPage();
	}
	
}
