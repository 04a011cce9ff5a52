package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Wraps an OverlayWare and forwards its document edits to an optional DocumentListener2.
 */
public class OverlayWidget extends ViewProvider {
    DocumentListener2 listener;

    public OverlayWidget(Work ware, boolean editable) {
        // Created through the default registry; the cast relies on OverlayWare.factory yielding an
        // OverlayWare.
        this((OverlayWare)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(OverlayWare.factory), ware, editable);
    }

    public OverlayWidget(OverlayWare delegate, Work ware, boolean editable) {
        super(delegate);
        // The listener bridge is installed before setWare so the delegate holds both from the
        // start.
        delegate.setChangeListener(new OverlayWidgetListener(this));
        delegate.setWare(ware, editable);
    }

    public OverlayWare getOverlayWare() {
        return (OverlayWare)super.getPainter();
    }

    /**
     * Returns this for chaining; null is allowed and drops notifications.
     */
    public OverlayWidget setListener(DocumentListener2 listener) {
        this.listener = listener;
        return this;
    }

    public static OverlayWidget create(DocumentListener2 listener, Work ware, boolean editable) {
        // The listener is attached before showing so early edits are forwarded.
        OverlayWidget p = (new OverlayWidget(ware, editable)).setListener(listener);
        UiFactory.getCurrent().draw(p);
        return p;
    }

    @Override
    public Painter getPainter() {
        return getOverlayWare();
    }
}
