package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.view.state.Visibility;
import com.elvovex.lib.base.ui.view.widget.basic.Action;

/**
 * "Never!" handler: stops further prompts and hides the page.
 */
class NeverAction extends Action {

    final RateAppPage page;

    NeverAction(RateAppPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.closeHandler.disableNagging();
        // Gone rather than just invisible, so the layout frees the space.
        page.contentView.setVisibility(Visibility.INVISIBLE_GONE);
    }

}
