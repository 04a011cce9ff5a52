/*
 * View key whose factory returns a new LocaleDialogFactoryImpl on each call.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class LocaleDialogFactory extends ViewKey {
    public AbstractLocaleWindowFactory createPage() {
        return new LocaleDialogFactoryImpl(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createPage();
    }
}
