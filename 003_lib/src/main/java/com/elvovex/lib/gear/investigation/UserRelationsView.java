/*
 * Wraps a RelationsViewBase as a user list view and forwards its selections, through
 * UserRelationsViewListener, to the RelationsSelectionListener given to setListener. setAccount
 * and setUser pass straight through to the wrapped view.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.profile.view.UserListViewBase;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * Embeds a {@link RelationsViewBase} and forwards selections to its listener.
 */
public class UserRelationsView extends UserListViewBase {
        
    public UserRelationsView() {
        this((RelationsViewBase) DelegatingView.DEFAULT.resolve(RelationsViewBase.KEY));
    }
    
    public UserRelationsView(RelationsViewBase model) {
        super(model);
        // The bridge is attached here and reads listener on each selection, so setListener may be
        // called later.
        model.setListener(new UserRelationsViewListener(this));
    }

    @Override
    public RelationsViewBase getView() {
        return (RelationsViewBase) super.getView();
    }
    
    RelationsSelectionListener listener;
    
    public UserRelationsView setListener(RelationsSelectionListener listener) {
        this.listener = listener;
        return this;
    }
    
    void setAccount(Session account) {
        getView().setAccount(account);
    }
    
    void setUser(UserId user) {
        getView().setUser(user);
    }
}
