/*
 * Supplies the guide menu's status view with content: the header comes from Manual.createManual
 * and the footer from Manual.createFaq, both built anew on each call.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.manual.Manual;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.gear.logs.ViewContent;

class ApiProvider implements ViewContent {

    final GuideMenu parent;

    ApiProvider(GuideMenu parent) {
        this.parent = parent;
    }

    @Override
    public RichText getHeader() {
        return Manual.createManual();
    }

    @Override
    public RichText getFooter() {
        return Manual.createFaq();
    }

}
