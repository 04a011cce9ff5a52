/*
 * Guide screen: the constructor places the API and Credits entries in SLOT_20 and SLOT_21, and the
 * scene shows a status view fed by ApiProvider's manual header and FAQ footer.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.logs.StatusView;

public final class GuideMenu extends SlotScreen {

    public GuideMenu(SlotScreen parent) {
        super("Guide[i18n]: Guide", parent);

        addItem(new ApiItem(this, "API[i18n]: API", -16728090, SLOT_20));
        addItem(new CreditsItem(this, "Credits[i18n]: Credits", -16728090, SLOT_21));
    }

    @Override
    public boolean accepts(Context scene) {
        scene.add(new StatusView(new ApiProvider(this)), true);

        return false;
    }

}
