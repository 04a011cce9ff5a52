/*
 * Wraps a friends panel as its model and forwards user arrays to it. getPanel and getContext both
 * return that panel.
 */
package com.elvovex.lib.boot.social.ui;

import com.elvovex.lib.base.ui.mvc.Model;
import com.elvovex.lib.base.ui.mvc.Wrapper;
import com.elvovex.lib.boot.review.FriendEntry;

public class FriendsPage extends Wrapper {
    FriendsPageListener listener;

    public FriendsPage() {
        this((FriendsPanelBase) REGISTRY.get(FriendsPanelBase.factory));
    }
    public FriendsPage(FriendsPanelBase friendPanel) {
        this(friendPanel, null);
    }
    public FriendsPage(FriendsPanelBase friendPanel, FriendEntry[] users) {
        super(friendPanel);
        // The selection callback is installed before the first setUsers. The one-argument
        // constructor passes null users, which reach the panel unchanged.
        friendPanel.setSelectionListener(new FriendsPageCallback(this));
        this.setUsers(users);
    }

    public FriendsPanelBase getPanel() {
        return (FriendsPanelBase) super.getModel();
    }

    public FriendsPage setListener(FriendsPageListener listener) {
        this.listener = listener;
        return this;
    }

    public void setUsers(FriendEntry[] users) {
        this.getPanel().setUsers(users);
    }

    @Override
    public Model getContext() {
        return this.getPanel();
    }

}
