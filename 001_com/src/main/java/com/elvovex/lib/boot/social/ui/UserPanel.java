package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Model;
import com.elvovex.lib.base.ui.mvc.Wrapper;
import com.elvovex.lib.boot.review.Friend;

/**
 * Wraps a UserPresenter so it can be shown as a component; the presenter is the model.
 */
public class UserPanel extends Wrapper {

    public UserPanel() {
        this((UserPresenter) REGISTRY.get(UserPresenter.factory), null);
    }
    public UserPanel(Friend user) {
        this((UserPresenter) REGISTRY.get(UserPresenter.factory), user);
    }
    public UserPanel(UserPresenter presenter, Friend user) {
        super(presenter);
        // Runs after super so the presenter is attached; a null user clears the view.
        this.setUser(user);
    }

    public UserPresenter getPresenter() {
        return (UserPresenter) super.getModel();
    }

    public void setUser(Friend user) {
        this.getPresenter().setUser(user);
    }

    @Override
    public Model getModel() {
        return this.getPresenter();
    }

}
