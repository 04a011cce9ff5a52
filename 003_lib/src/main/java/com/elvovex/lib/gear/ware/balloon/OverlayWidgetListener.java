/*
 * Forwards document edits from the overlay painter to the OverlayWidget's DocumentListener2, read
 * at call time and skipped when null.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

class OverlayWidgetListener implements DocumentChangeListener {
    final OverlayWidget widget;

    OverlayWidgetListener(OverlayWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onDocumentEdited(Work workspace) {
        if (this.widget.listener != null)
            this.widget.listener.onDocumentChanged(workspace);
    }
}
