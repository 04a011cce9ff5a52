/*
 * Wraps an AdjustmentWare painter and relays its committed changes to an optional
 * AdjustmentListener. The constructor installs an AdjustmentWidgetListener before handing the Work
 * to the painter. create builds the widget, attaches the listener and draws it on the current UI.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.draw.Work;

public class AdjustmentWidget extends ViewProvider {
    /**
     * Read by AdjustmentWidgetListener on each change; it may stay null, and then changes go
     * unreported.
     */
    AdjustmentListener listener;

    public AdjustmentWidget(Work ware) {
        // The cast relies on the default registry returning the view that AdjustmentWareProvider
        // builds for AdjustmentWare.factory.
        this((AdjustmentWare)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(AdjustmentWare.factory), ware);
    }

    public AdjustmentWidget(AdjustmentWare delegate, Work ware) {
        super(delegate);
        delegate.setChangeListener(new AdjustmentWidgetListener(this));
        delegate.setWare(ware);
    }

    public AdjustmentWare getAdjustmentWare() {
        return (AdjustmentWare)super.getPainter();
    }

    public AdjustmentWidget setListener(AdjustmentListener listener) {
        this.listener = listener;
        return this;
    }

    public static AdjustmentWidget create(AdjustmentListener listener, Work ware) {
        AdjustmentWidget p = (new AdjustmentWidget(ware)).setListener(listener);
        UiFactory.getCurrent().draw(p);
        return p;
    }

    @Override
    public Painter getPainter() {
        return getAdjustmentWare();
    }
}
