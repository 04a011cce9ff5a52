/*
 * Starts an I/O load for one account when its button is pressed, using the loader's session. The
 * result comes back through a new IoCallback to the screen's result handler.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.core.layout.widget.model.control.ButtonListener;
import com.elvovex.lib.gear.investigation.InvestigationLoader;

class IoClickListener implements ButtonListener {

    final com.elvovex.lib.gear.account.Account entry;
    final InvestigationLoader loader;

    IoClickListener(InvestigationLoader loader, com.elvovex.lib.gear.account.Account entry) {
        this.loader = loader;
        this.entry = entry;
    }

    @Override
    public void apply(String id) {
        IoLoader.load(loader.context, entry, new IoCallback(this));
    }

}
