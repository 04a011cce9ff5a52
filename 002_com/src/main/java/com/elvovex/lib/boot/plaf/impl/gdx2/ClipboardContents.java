/*
 * Holds one text snapshot read from the system clipboard. It always reports the TEXT type, and get
 * returns the stored string for TEXT and null for every other key.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.elvovex.lib.boot.app.system.ClipboardData;
import com.elvovex.lib.boot.app.system.DataKey;

class ClipboardContents implements ClipboardData {

    final String contents;
    final ClipboardService clipboard;

    ClipboardContents(ClipboardService clipboard, String contents) {
        this.clipboard = clipboard;
        this.contents = contents;
    }

    @Override
    public DataKey type() {
        return DataKey.TEXT;
    }

    @Override
    public Object get(DataKey key) {
        if (key == DataKey.TEXT) {
            return contents;
        }
        return null;
    }

}
