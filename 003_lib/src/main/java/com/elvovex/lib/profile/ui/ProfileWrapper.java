/*
 * Wraps a BaseView in a DelegatingView and narrows getContext to BaseView by casting the inherited
 * context in getBaseView.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ProfileWrapper extends DelegatingView {

    public ProfileWrapper(BaseView view) {
        super(view);
    }

    @Override
    public ViewHost getContext() {
        return getBaseView();
    }

    public BaseView getBaseView() {
        return (BaseView) super.getContext();
    }

}
