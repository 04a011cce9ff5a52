package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Model;
import com.elvovex.lib.base.ui.mvc.Wrapper;
import com.elvovex.lib.boot.review.ReviewStats;

/**
 * Wraps an AppPage and hands it the close handler at construction.
 */
public class ContactRow extends Wrapper {

    public ContactRow(ReviewStats closeHadler) {
        this((AppPage) REGISTRY.get(AppPage.factory), closeHadler);
    }

    public ContactRow(AppPage page, ReviewStats closeHadler) {
        super(page);

        // The page keeps this handler; its buttons call disableNagging on it, so it must not be
        // null.
        page.setCloseHandler(closeHadler);
    }

    public AppPage getPresenter() {
        return (AppPage) super.getModel();
    }

    @Override
    public Model getModel() {
        return this.getPresenter();
    }

}
