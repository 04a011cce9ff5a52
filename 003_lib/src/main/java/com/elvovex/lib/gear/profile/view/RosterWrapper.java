/*
 * Wraps a UserRoster as a delegating view and passes the session, current user and enabled state
 * straight to it. The constructor installs a RosterForwarder, so roster events reach whatever
 * RosterEventListener is set later through the chainable setListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class RosterWrapper extends DelegatingView {
    RosterEventListener listener;

    public RosterWrapper() {
        // Without an argument, the roster is resolved from the default view cache by
        // UserRoster.FACTORY.
        this((UserRoster) DelegatingView.DEFAULT.resolve(UserRoster.FACTORY));
    }

    public RosterWrapper(UserRoster roster) {
        super(roster);
        roster.setListener(new RosterForwarder(this));
    }

    public UserRoster getRoster() {
        return (UserRoster) super.getContext();
    }

    public void setClan(Session manager) {
        getRoster().setSession(manager);
    }

    public RosterWrapper setListener(RosterEventListener listener) {
        this.listener = listener;
        return this;
    }

    public void setCurrentUser(UserId userId) {
        getRoster().setCurrentUser(userId);
    }

    public void setEnabled(boolean b) {
        getRoster().setEnabled(b);
    }

    @Override
    public ViewHost getContext() {
        return getRoster();
    }
}
