/*
 * Bridges the application clipboard to the libGDX clipboard, exchanging plain text only.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.app.system.ClipboardData;
import com.elvovex.lib.boot.app.system.DataKey;
import com.elvovex.lib.boot.plaf.impl.io.ClipboardAccess;

public class ClipboardService extends ClipboardAccess {

    @Override
    public ClipboardData readContent() {
        // get from libGDX
        String text = Gdx.app.getClipboard().getContents();
        // A null clipboard text yields null rather than an empty ClipboardData.
        if (text != null) {
            return new ClipboardContents(this, text);
        } else {
            // return nothing
            return null;
        }
    }

    /**
     * Writing requires the TEXT entry to be a String or null; any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    public void writeContent(ClipboardData data) {
        // write to libGDX
        Gdx.app.getClipboard().setContents((String)data.get(DataKey.TEXT));
    }

}
