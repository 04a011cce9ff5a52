package com.brineno.app.mapdownload;

import com.elvovex.lib.core.app.info.about.CreditsData;
import com.elvovex.lib.core.control.CreditsSource;
import com.elvovex.lib.text.TextDocument;

/**
 * Returns the shared credits text; the parent is kept but not used.
 */
class CreditsProvider implements CreditsSource {

    final CreditsMenu parent;

    CreditsProvider(CreditsMenu parent) {
        this.parent = parent;
    }

    @Override
    public TextDocument getText() {
        return CreditsData.getInstance().getText();
    }

}
