/*
 * Keeps the disjoin menu's first choice in step with the confirm toggle: each release sets item 0
 * to enabled and highlighted when the toggle is checked, and to disabled otherwise.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Handles switching the disjoin button.
 */
class DisjoinButtonUpdater extends ToggleAdapter {
    final DisjoinListener owner;

    final OptionMenu dialog;
    final Toggle menu;

    DisjoinButtonUpdater(DisjoinListener owner, OptionMenu dialog, Toggle menu) {
        this.owner = owner;
        this.dialog = dialog;
        this.menu = menu;
    }

    @Override
    public void onRelease() {
        dialog.setItemState(0, menu.isChecked() ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
    }
}
