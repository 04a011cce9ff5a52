/*
 * Click handler for the Rate button. It turns off nagging through the page's close handler, hides
 * the page's content, then asks the BootController configuration to show its popup.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.boot.control.BootController;

class RateMeAction extends HandleAdapter {

    final RateAppPage page;

    RateMeAction(RateAppPage page) {
        this.page = page;
    }

    @Override
    public void start() {
        page.closeHandler.disableNagging();
        page.contentView.setVisibility(Visibility.INVISIBLE_GONE);
        BootController.getPlaf().getConfig().showPopup();
    }

}
