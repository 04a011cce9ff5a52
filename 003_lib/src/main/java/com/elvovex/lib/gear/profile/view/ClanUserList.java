/*
 * Holds the state of a clan member list whose view is a RosterLoader, which rebuilds the panels on
 * each update from this list's session and current user. Panels move between items, which are
 * shown, and recycled, which are spare. The loaded, pending, aliases and loadedUsers maps cache
 * per-user details and request status, and the load callbacks fill them.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class ClanUserList extends UserRoster {
    final ChildOrder order;
    final TextLabel placeholder;
    /**
     * Panels now in the list, with index i showing member i of the clan team.
     */
    final ObjectList items;
    final ObjectList recycled;
    final WeightedLinearLayout list;
    final OrderedMap loaded;
    /**
     * Users with a request in flight, so update does not ask for them twice.
     */
    final OrderedObjectSet pending;
    /**
     * Keyed by shown user: FALSE once its batch request starts, TRUE when that request succeeds.
     */
    final OrderedMap loadedUsers;
    final OrderedMap aliases;
    Session session;
    UserId currentUser;
    RosterChangeListener listener;
    boolean enabled;

    public ClanUserList() {
        this(Environment.DEFAULT);
    }

    public ClanUserList(ViewCache cache) {
        super(cache);
        this.order = new UserOrderComparator(this);
        this.items = new ObjectList(128);
        this.recycled = new ObjectList(64);
        this.loaded = new OrderedMap(256);
        this.pending = new OrderedObjectSet(64);
        this.loadedUsers = new OrderedMap(4);
        this.aliases = new OrderedMap(256);
        this.enabled = true;
        this.placeholder = new TextLabel();
        this.list = new RosterLoader(this, 128);
    }

    @Override
    public Component getView() {
        return this.list;
    }

    @Override
    public void setListener(RosterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSession(Session session) {
        this.session = session;
    }

    @Override
    public void setCurrentUser(UserId user) {
        // Compared by reference. On a change, every shown panel is cleared and moved to recycled,
        // last first, and the placeholder is taken off, so the next update starts from an empty
        // list; cached details are kept.
        if (user != this.currentUser) {
            this.currentUser = user;
            this.list.removeChild(this.placeholder);
            while (this.items.size() > 0) {
                MemberActionPanel panel = (MemberActionPanel) this.items.get(this.items.size() - 1);
                panel.clearSelection();
                panel.clear();
                this.list.removeChild(panel);
                this.items.removeValue(panel);
                this.recycled.add(panel);
            }
        }
    }

    @Override
    public void setEnabled(boolean b) {
        this.enabled = b;
    }
}
