/*
 * Delegating view around a UserPresenter, taken from the registry unless one is given. Its
 * constructors pass the user, possibly null, straight to the presenter's setUser.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.boot.review.FriendEntry;

public class UserPanel extends DelegatingView {

    public UserPanel() {
        this((UserPresenter) REGISTRY.get(UserPresenter.factory), null);
    }
    public UserPanel(FriendEntry user) {
        this((UserPresenter) REGISTRY.get(UserPresenter.factory), user);
    }
    public UserPanel(UserPresenter presenter, FriendEntry user) {
        super(presenter);
        this.setUser(user);
    }

    public UserPresenter getPresenter() {
        // This reads super.getModel, so getContext can delegate here without recursing.
        return (UserPresenter) super.getModel();
    }

    public void setUser(FriendEntry user) {
        this.getPresenter().setUser(user);
    }

    @Override
    public ViewHost getContext() {
        return this.getPresenter();
    }

}
