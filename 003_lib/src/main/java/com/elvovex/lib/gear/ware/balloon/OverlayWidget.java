package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Wraps an EditorToolBase (the options overlay) and forwards its document edits to an optional DocumentListener2.
 */
public class OverlayWidget extends ViewProvider {
    DocumentListener2 listener;

    public OverlayWidget(Work ware, boolean editable) {
        // Created through the default registry; the cast relies on EditorToolBase.TYPE yielding an
        // EditorToolBase.
        this((EditorToolBase)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(EditorToolBase.TYPE), ware, editable);
    }

    public OverlayWidget(EditorToolBase delegate, Work ware, boolean editable) {
        super(delegate);
        // The listener bridge is installed before setWare so the delegate holds both from the
        // start.
        delegate.setChangeListener(new OverlayWidgetListener(this));
        delegate.apply(ware, editable);
    }

    public EditorToolBase getOverlayWare() {
        return (EditorToolBase)super.getPainter();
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
