package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.layout.widget.element.styled.ChangeListener;

class SelectionHandler implements ChangeListener {

    final Dialog dialog;

    SelectionHandler(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void stateChanged() {
        // Selection changes are ignored while no value listener is set.
        if (this.dialog.handler != null) {
            this.dialog.handler.onChange(this.dialog.panel.getSelectedIndex());
        }
    }

}
