package com.brineno.app.mapdownload;

import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.info.SoftwareDescription;
import com.elvovex.lib.text2.RichText;

/**
 * Returns the shared credits text; the parent is kept but not used.
 */
class CreditsProvider {

    final CreditsMenu parent;

    CreditsProvider(CreditsMenu parent) {
        this.parent = parent;
    }

    /**
     * The credits of the app description the app shell registered at start: team, resource and
     * tool credits, in that order.
     */
    public RichText getText() {
        SoftwareDescription info = DescriptionHolder.get();
        RichText text = RichText.create();
        text.addText(info.getTeamCredits().format(true, true));
        text.addText(info.getResourceCredits().format(true, true));
        text.addText(info.getToolCredits().format(true, true));
        return text;
    }

}
