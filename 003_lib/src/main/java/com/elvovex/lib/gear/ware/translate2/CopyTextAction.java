/*
 * Menu action that stores a fixed string and, when run, puts it on the system clipboard through
 * BootController.systemInfo; CopyMenu uses it for the plain copy item.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.ui.buttons.Action;

class CopyTextAction implements Action {

    final String text;

    CopyTextAction(String t) {
        this.text = t;
    }

    @Override
    public void run() {
        BootController.systemInfo.getClipboard().setName(text);
    }
}
