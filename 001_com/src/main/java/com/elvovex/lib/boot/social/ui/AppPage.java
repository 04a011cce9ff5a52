/*
 * Abstract view host for the rating page. Its shared static key is an AppPageFactory, and
 * subclasses must accept the close handler that ContactRow passes in when it builds a row.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.boot.review.ReviewStats;

public abstract class AppPage extends ViewHost {

    static public final ViewKey factory = new AppPageFactory();

    protected AppPage(ViewCache builder) {
        super(builder);
    }

    public abstract void setCloseHandler(ReviewStats closeHadler);

}
