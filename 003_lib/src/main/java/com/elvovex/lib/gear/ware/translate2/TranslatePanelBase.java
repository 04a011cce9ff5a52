/*
 * Abstract view contract for the translation settings panel: subclasses expose the engine pool and
 * target locale through getConfig and getLanguage, and load both through apply. FACTORY is the key
 * that TranslateSettings resolves to obtain a panel.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

public abstract class TranslatePanelBase extends ViewHost {

    /** Factory we use for creating the panel. */
    public static final ViewKey FACTORY = new PanelFactoryProvider();

    protected TranslatePanelBase(ViewCache cache) {
        super(cache);
    }

    /**
     * Throws FullException when the entered settings cannot form a valid pool.
     */
    public abstract TranslatorPool getConfig() throws FullException;
    public abstract Locale getLanguage();

    public abstract void apply(TranslatorPool config, Locale language);
}
