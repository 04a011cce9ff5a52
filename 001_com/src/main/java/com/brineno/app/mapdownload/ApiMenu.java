/*
 * Screen titled API whose scene holds only a logs dialog, created anew each time accepts builds
 * the scene; no slot entries are added.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.logs.LogsDialog;

public final class ApiMenu extends SlotScreen {

    public ApiMenu(SlotScreen parent) {
        super("API[i18n]: API", parent);
    }

    @Override
    public boolean accepts(Context scene) {
        scene.add(LogsDialog.create(), true);

        return false;
    }

}
