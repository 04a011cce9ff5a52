/*
 * Public facade over a UserListController. Every data call is delegated to the controller returned
 * by getContext. The controller's actions come back through a PanelListenerAdapter into the
 * UserActions listener. That listener may be set or replaced at any time, and actions that arrive
 * before it is set are ignored.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.friends.FriendEntry;

public class PeoplePanel extends DelegatingView {

    // bindings //
    UserActions listener;

    public PeoplePanel() {
        // The default constructor resolves the controller from the default delegating view's
        // cache.
        this((UserListController)DelegatingView.DEFAULT.resolve(UserListController.FACTORY));
    }

    public PeoplePanel(UserListController view) {
        super(view);
        // Wired once here; the adapter reads whatever listener is current when an action arrives.
        view.setActionHandler(new PanelListenerAdapter(this));
    }

    @Override
    public UserListController getContext() {
        return (UserListController)super.getContext();
    }
    
    // methods //

    public PeoplePanel setListener(UserActions listener) {
        this.listener = listener;
        // Returns this so setup calls can be chained.
        return this;
    }

    public void setEntries(FriendEntry connection, boolean allowGift) {
        getContext().setEntries(connection, allowGift);
    }

    public void clearConnection() {
        // Delegates to refresh, so the next setEntries call applies even for the same entry.
        getContext().refresh();
    }

    public Account getUser() {
        return getContext().getSelectedUser();
    }

    public void setUser(Account user, Permissions access, UserId you) {
        getContext().setUser(user, access, you);
    }

    public void clearUser() {
        getContext().clear();
    }

    public void setSettings(UserManager sort) {
        getContext().setUserSort(sort);
    }
    
}
