/*
 * Is the list view itself, and on every update tick it syncs its member panels with the current
 * user's clan team data. The first tick for a user starts one batch fetch of all members' accounts
 * and memberships; later ticks fetch any member still lacking details one by one. The number of
 * panels follows the member count and reuses recycled panels, and an empty team shows the
 * placeholder instead. Results reach the ClanUserList caches through the load callbacks and show
 * on a later tick.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.DataCache;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.keys.Role;

class RosterLoader extends VerticalBox {
    final ClanUserList roster;

    RosterLoader(ClanUserList list, int spacing) {
        super(spacing);
        this.roster = list;
    }

    @Override
    public void update(Clock clock) {
        super.update(clock);
        // Nothing happens until the session, current user and manager are all set.
        if (this.roster.session != null && this.roster.currentUser != null && this.roster.session.getManager() != null) {
            DataCache userData = this.roster.session.getManager().getHost().getClanTeam(this.roster.currentUser);
            userData.refreshIfStale(false);
            // the details of all listed users are requested once per shown user
            if (!this.roster.loadedUsers.containsKey(this.roster.currentUser)) {
                // FALSE is written before the requests go out, so a later tick finds the key and
                // does not start a second batch.
                this.roster.loadedUsers.put(this.roster.currentUser, Boolean.FALSE);
                UserId user = this.roster.currentUser;
                // Sized from the member count at this tick; members added later are covered by the
                // single fetches below.
                UserId[] users = new UserId[(int) userData.getMemberCount()];
                for (int i = 0; i < userData.getMemberCount(); i++) {
                    UserId id = userData.getMember(i).getUser();
                    users[i] = id;
                    this.roster.pending.add(id);
                }
                SettableHolder userList = new SettableHolder();
                SettableHolder clanList = new SettableHolder();
                RootLoader loader = RootLoader.create();
                this.roster.session.getManager().getGames().fetchAll(loader.createTracker(userList), users);
                this.roster.session.getManager().getHost().loadMemberships(loader.createTracker(clanList), new KeyList(users));
                // The callback gets both holders and the id array, so it can clear pending for
                // every id whatever the result.
                loader.attachDoneCallback(new RosterLoadCallback(this, userList, clanList, user, users));
            }

            int members = (int) userData.getMemberCount();
            if (members > 0) {
                if (this.roster.placeholder.getParent() != null) {
                    this.roster.list.removeChild(this.roster.placeholder);
                }
                // Extra panels are cleared and moved to recycled from the end, so the first
                // members keep their panels; for example, 7 panels for 5 members drops panels 7
                // and 6.
                while (members < this.roster.items.size()) {
                    MemberActionPanel panel = (MemberActionPanel) this.roster.items.get(this.roster.items.size() - 1);
                    panel.clearSelection();
                    panel.clear();
                    this.roster.list.removeChild(panel);
                    this.roster.items.removeValue(panel);
                    this.roster.recycled.add(panel);
                }
                // recycled panels are reused before new ones are created
                while (members > this.roster.items.size()) {
                    MemberActionPanel panel;
                    if (this.roster.recycled.size() > 0) {
                        panel = (MemberActionPanel) this.roster.recycled.removeIndex(this.roster.recycled.size() - 1);
                    } else {
                        // A new panel gets its own resolved controller, the host as its group, and
                        // an action listener tied to this loader.
                        panel = new MemberActionPanel((RosterController) this.roster.resolve(RosterController.FACTORY));
                        panel.setGroup(this.roster.session.getManager().getHost());
                        panel.setCallback(new RosterActionListener(this));
                    }
                    this.roster.list.addChild(panel);
                    this.roster.items.add(panel);
                }
                TeamMember selected = this.roster.session.getManager().getHost().findClan(this.roster.currentUser);
                // True only when the host finds a team member for the current user whose kind
                // ADMIN includes; a missing member gives false.
                boolean isManager = selected != null && Role.ADMIN.includes(selected.getKind());
                for (int i = 0; i < members; i++) {
                    TeamMember member = userData.getMember(i);
                    MemberActionPanel panel = (MemberActionPanel) this.roster.items.get(i);
                    // Visibility follows enabled on each tick, so setEnabled takes effect on the
                    // next update.
                    panel.setVisible(this.roster.enabled);
                    panel.setSelectedMember(member, isManager);
                    UserId userId = member.getUser();
                    Pair details = (Pair) this.roster.loaded.get(userId);
                    if (details != null) {
                        panel.setMemberDetails((Account) details.getFirst(), (Permissions) details.getSecond(), (UserId) this.roster.aliases.get(userId));
                    } else {
                        panel.clear();
                        // A member without cached details gets a blank panel and one single-user
                        // request, unless a request is already pending.
                        if (!this.roster.pending.contains(userId)) {
                            this.roster.pending.add(userId);
                            SettableHolder userList = new SettableHolder();
                            SettableHolder clanList = new SettableHolder();
                            RootLoader loader = RootLoader.create();
                            this.roster.session.getManager().getHost().getMember(loader.createTracker(userList), userId);
                            this.roster.session.getManager().getHost().getMembership(loader.createTracker(clanList), userId);
                            loader.attachDoneCallback(new RosterUserLoadCallback(this, userId, userList, clanList));
                        }
                    }
                    panel.setVisibility(Visibility.VISIBLE);
                }
                // Applied again on each tick, so the panels reorder as details arrive.
                this.roster.list.setChildOrder(this.roster.order);
            } else if (this.roster.placeholder.getParent() == null) {
                // Removes every panel, since members is zero here.
                while (members < this.roster.items.size()) {
                    MemberActionPanel panel = (MemberActionPanel) this.roster.items.get(this.roster.items.size() - 1);
                    panel.clearSelection();
                    panel.clear();
                    this.roster.list.removeChild(panel);
                    this.roster.items.removeValue(panel);
                    this.roster.recycled.add(panel);
                }
                this.roster.list.addWeighted(this.roster.placeholder);
            }
        }
    }
}
