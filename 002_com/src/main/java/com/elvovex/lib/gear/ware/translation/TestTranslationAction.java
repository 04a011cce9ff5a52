/*
 * Button handler that opens a file chooser at the remembered browse location. The selection goes
 * to a LanguageFileSelectListener that holds a reference back to this action.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.core.desktop.FileChooser;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.gear.daemon.state.UserSettings;

class TestTranslationAction extends AbstractImageButtonListener {

    /**
     * Supplies the start folder here and receives the new folder from the select listener.
     */
    final UserSettings context;

    /**
     * The load task reaches this panel through the action to trigger its refresh listener.
     */
    final TranslationPanel panel;

    TestTranslationAction(TranslationPanel panel, UserSettings context) {
        this.panel = panel;
        this.context = context;
    }

    @Override
    public void onRelease() {
        // start file dialog...
        FileChooser.open(new LanguageFileSelectListener(this), context.getBrowseLocation());
    }

}
