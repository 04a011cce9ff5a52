/*
 * Builds a profile page whose whole content is one flex layout. setSession must run before
 * setUser, because setUser reads the stored session to build a mandate box and a scrolling post
 * wall. Each setUser call empties the layout first, so content never piles up across calls.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.post.panel.PostPanel;
import com.elvovex.lib.gear.post.panel.WallController;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.permission.Permissions;

public class ClanMembersPage extends ProfileView {
    /**
     * Created once with the page and reused; setUser only empties and refills it.
     */
    private final FlexLayout layout = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));
    private SearchMarker listener;
    private Session clan;

    public ClanMembersPage() {
        super(Environment.DEFAULT);
    }

    @Override
    public void setListener(SearchMarker listener) {
        this.listener = listener;
    }

    @Override
    public Component getView() {
        return layout;
    }

    @Override
    public void setSession(Session clan) {
        this.clan = clan;
    }

    @Override
    public void setUser(UserId user) {
        layout.removeAllChildren();
        // Only a user equal to Permissions.crewRemove gets content; any other user leaves the
        // layout empty.
        if (Permissions.crewRemove.equals(user)) {
            TeamMandateBox mandate = new TeamMandateBox((ProfileComponent) resolve(ProfileComponent.type), this.clan);
            mandate.setHandler(new UserRowAdapter(this));
            layout.addTrailingChild(mandate, true, false);
            // The wall reads the cache the session's host holds for this user and is wrapped in a
            // scroll view before it is added after the mandate box.
            WallController wall = new WallController((PostPanel) resolve(PostPanel.FACTORY), this.clan.getManager().getHost().getCache(user));
            wall.adjustRefresh();
            layout.addChild((Component) new ScrollView(getContext().getGestureDetector(), wall), true);
        }
    }
}
