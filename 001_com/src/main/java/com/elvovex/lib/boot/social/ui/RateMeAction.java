package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.view.state.Visibility;
import com.elvovex.lib.base.ui.view.widget.basic.Action;
import com.elvovex.lib.boot.control.BootController;

/**
 * "Rate me" handler: stops further prompts, hides the page and opens the review popup.
 */
class RateMeAction extends Action {

    final RateAppPage page;

    RateMeAction(RateAppPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.closeHandler.disableNagging();
        page.contentView.setVisibility(Visibility.INVISIBLE_GONE);
        // Runs after hiding, so the popup is not drawn over the prompt.
        BootController.services.getReviewService().showPopup();
    }

}
