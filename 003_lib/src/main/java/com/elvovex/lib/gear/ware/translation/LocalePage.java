/*
 * Abstract painter for a page that lists locales, filled by callers through loadLocales.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class LocalePage extends Painter {
	
    /**
     * Shared key under which the locale page is resolved; LocaleSelectWindow uses it.
     */
    public static final ViewKey pageFactory = new LocalePageFactory();
    
	protected LocalePage(ViewCache cache) {
		super(cache);
	}
	
	public abstract void loadLocales(LanguageCache languages);

}
