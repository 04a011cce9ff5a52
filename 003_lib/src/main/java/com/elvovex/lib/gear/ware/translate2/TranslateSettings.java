/*
 * Wraps a translation panel as a DelegatingView and forwards getConfig, getLanguage and apply to
 * it. The no-argument constructor resolves TranslatePanelBase.FACTORY through
 * DelegatingView.DEFAULT and casts the result to the panel type.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

public class TranslateSettings extends DelegatingView {

    public TranslateSettings() {
        this((TranslatePanelBase) DelegatingView.DEFAULT.resolve(TranslatePanelBase.FACTORY));
    }

    public TranslateSettings(TranslatePanelBase panel) {
        super(panel);
    }

    /**
     * Must call super.getContext, because the getContext override below calls getPanel, and a
     * plain call would recurse without end.
     */
    public TranslatePanelBase getPanel() {
        return (TranslatePanelBase) super.getContext();
    }

    public TranslatorPool getConfig() throws FullException {
        return getPanel().getConfig();
    }

    public Locale getLanguage() {
        return getPanel().getLanguage();
    }

    public void apply(TranslatorPool config, Locale language) {
        getPanel().apply(config, language);
    }

    /**
     * Narrows the context to the wrapped panel, the same object getPanel returns.
     */
    @Override
    public ViewHost getContext() {
        return getPanel();
    }

}
