/*
 * Watches keyboard input for the editor screen and, on an F1 press, copies the current bundle's
 * names to the clipboard; typed characters are ignored.
 */
package com.brineno.app.screen;

import com.brineno.app.manual.ScenarioNameExporter;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.input.keys.Key;

class CopyNamesKeyListener implements KeyListener {

    @Override
    public void onChar(char c) {

    }

    final MapEditorScreen owner;

    CopyNamesKeyListener(final MapEditorScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onKey(Key key, boolean pressed) {
        // Only the press triggers the export, not the release; with no model loaded, F1 does
        // nothing.
        if (pressed && key == Key.F1 && this.owner.mapModel != null) {
            ScenarioNameExporter.exportNamesToClipboard(this.owner.mapModel.getBundle()) ;
        }
    }
}
