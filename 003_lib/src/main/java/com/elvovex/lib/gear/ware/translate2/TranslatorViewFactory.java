/*
 * Factory tied to TranslatorBase.FACTORY through BaseViewFactory; create delegates to createPanel,
 * which builds an AutoTranslator with the cache it was given. It keeps a reference to its owning
 * TranslatorFactory.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TranslatorViewFactory extends BaseViewFactory {

    final TranslatorFactory owner;

    TranslatorViewFactory(TranslatorFactory owner) {
        this.owner = owner;
    }

    public TranslatorBase createPanel(ViewCache cache) {
        return new AutoTranslator(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createPanel(cache);
    }
}
