/*
 * Builds a new AddLocaleDialog for the given view cache, and create returns it as the view handle.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LocaleDialogFactoryImpl extends AbstractLocaleWindowFactory {
    final LocaleDialogFactory factory;

    LocaleDialogFactoryImpl(LocaleDialogFactory factory) {
        super();
        this.factory = factory;
    }

    public AddLocaleDialogBase createPage(ViewCache cache) {
        return new AddLocaleDialog(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createPage(cache);
    }
}
