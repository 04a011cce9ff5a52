/*
 * Delegating view that wraps an AppPage and gives it the close handler during construction, so the
 * page's buttons have a handler before they can be clicked.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.review.ReviewStats;

public class ContactRow extends DelegatingView {

    public ContactRow(ReviewStats closeHadler) {
        // The page is resolved through DelegatingView.DEFAULT with the AppPage key, and the cast
        // expects that key to yield an AppPage.
        this((AppPage) DelegatingView.DEFAULT.resolve(AppPage.factory), closeHadler);
    }

    public ContactRow(AppPage page, ReviewStats closeHadler) {
        super(page);

        page.setCloseHandler(closeHadler);
    }

    public AppPage getPresenter() {
        // This calls super.getContext and not the override below, which delegates here; calling
        // the override would recurse.
        return (AppPage) super.getContext();
    }

    @Override
    public ViewHost getContext() {
        return this.getPresenter();
    }

}
