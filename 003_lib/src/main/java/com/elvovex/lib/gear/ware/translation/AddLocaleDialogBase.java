/*
 * Abstract painter for the add-locale dialog. FACTORY is its view key, and subclasses receive
 * their LanguageCache through setCache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public abstract class AddLocaleDialogBase extends Painter {
    public static final ViewKey FACTORY = new LocaleDialogFactory();

    protected AddLocaleDialogBase(ViewCache cache) {
        super(cache);
    }

    public abstract void setCache(LanguageCache cache);

}
