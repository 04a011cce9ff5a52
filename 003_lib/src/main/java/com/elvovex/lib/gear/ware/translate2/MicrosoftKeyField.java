/*
 * Editor for the Microsoft subscription key in TranslatePanel; it keeps a reference to the panel
 * and overrides isMultiLine to return false, so the base editor treats it as single-line.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;

class MicrosoftKeyField extends MultiLineEdit {

    final TranslatePanel panel;

    MicrosoftKeyField(TranslatePanel panel, MultiLineModel style) {
        super(style);
        this.panel = panel;
    }

    @Override
    public boolean isMultiLine() {
        return false;
    }
}
