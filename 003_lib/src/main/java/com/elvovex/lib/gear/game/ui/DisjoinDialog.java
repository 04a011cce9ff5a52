/*
 * An option menu for the disjoin confirmation that ties keyboard handling to its focus. On focus
 * it stores a keyboard reference and token. It uses them and clears the reference when focus is
 * lost.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.layout2.ScreenPanel;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.pipeline.ViewFactory;

class DisjoinDialog extends OptionMenu {
    private KeyboardApi lock = null;
    private Updatable lockToken = null;

    final DisjoinListener listener;

    DisjoinDialog(DisjoinListener listener, ScreenPanel screen, CharSequence title, CharSequence[] choices) {
        super(screen, title, choices);
        this.listener = listener;
    }

    @Override
    protected void setFocused(boolean focused) {
        if (focused) {
            // register with the keyboard while focused
            lock = BootController.resourceCatalog.getKeyboard();
            // With no keyboard in the catalog, nothing is registered, and the step on focus loss
            // is skipped because lock stays null.
            if (lock != null) {
                lockToken = ViewFactory.getInstance().getPrimaryUpdatable();
                lock.onKeyReleased(lockToken);
            }
        } else {
            // unregister when focus is lost
            if (lock != null) {
                lock.onKeyTyped(lockToken);
                lock = null;
            }
        }

        // The superclass hears of the focus change only after the keyboard step has run.
        super.setFocused(focused);
    }
}
