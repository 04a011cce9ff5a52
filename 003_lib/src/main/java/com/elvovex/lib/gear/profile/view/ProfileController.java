/*
 * Wraps a ProfileControllerView: profile loading and data setting are passed straight to the
 * panel, edited copies are read back from it, and the panel's close event reaches this
 * controller's ProfileRefreshAction through a RefreshListener registered at construction.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * This is the default MVC implementation of a profile.
 */
public class ProfileController extends UserListViewBase {

    /**
     * Optional; RefreshListener calls its highlight() on the panel's close event and skips it when
     * null.
     */
    ProfileRefreshAction listener;

    public ProfileController() {
        // The view is looked up from the default delegating view by its factory key and cast, so
        // the registered view must be a ProfileControllerView.
        this((ProfileControllerView)DelegatingView.DEFAULT.resolve(ProfileControllerView.FACTORY));
    }

    public ProfileController(ProfileControllerView panel) {
        super(panel);
        panel.setCloseListener(new RefreshListener(this));
    }

    public ProfileControllerView getPanel() {
        return (ProfileControllerView)super.getView();
    }
    
    /**
     * Returns this so the call can be chained after construction.
     */
    public ProfileController setListener(ProfileRefreshAction listener) {
        this.listener = listener;
        return this;
    }

    public void update(Session user, UserId profileContext) {
        getPanel().loadProfile(user, profileContext);
    }

    public void update(Account profile, Link settings) {
        getPanel().setProfileData(profile, settings);
    }

    /**
     * The panel builds a fresh copy that holds the current UI edits, not the last Account it was
     * given.
     */
    public Account getProfile() {
        return getPanel().getProfile();
    }
    
    public Link getSettings() {
        return getPanel().getProfileSettings();
    }

    @Override
    public UserListViewModelBase getView() {
        return getPanel();
    }

    @Override
    public ViewHost getContext() {
        return getPanel();
    }

}
