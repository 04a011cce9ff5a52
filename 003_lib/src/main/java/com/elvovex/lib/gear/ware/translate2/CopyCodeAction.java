/*
 * Menu action that keeps the string it was built with and writes it to the system clipboard
 * through BootController.systemInfo each time it runs.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.ui.buttons.Action;

class CopyCodeAction implements Action {

    final String text;

    CopyCodeAction(String t) {
        this.text = t;
    }

    @Override
    public void run() {
        BootController.systemInfo.getClipboard().setName(text);
    }
}
