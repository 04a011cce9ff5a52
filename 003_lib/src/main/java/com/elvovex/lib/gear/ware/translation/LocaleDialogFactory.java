package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryProvider;

class LocaleDialogFactory extends ViewFactoryProvider {
    /**
     * Each call returns a new factory that creates AddLocaleDialog pages.
     */
    public AbstractLocaleWindowFactory createPage() {
        return new LocaleDialogFactoryImpl(this);
    }

    @Override
    public ViewFactory create() {
        return createPage();
    }
}
