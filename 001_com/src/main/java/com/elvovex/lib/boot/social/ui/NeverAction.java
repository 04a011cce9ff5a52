/*
 * Click handler for the Never button: it turns off nagging through the page's close handler, which
 * must already be set, then hides the page's content.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class NeverAction extends HandleAdapter {

    final RateAppPage page;

    NeverAction(RateAppPage page) {
        this.page = page;
    }

    @Override
    public void start() {
        page.closeHandler.disableNagging();
        page.contentView.setVisibility(Visibility.INVISIBLE_GONE);
    }

}
