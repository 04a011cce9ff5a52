/*
 * Computes the number shown on the avatar button's badge each time update runs, by refreshing
 * several caches and summing counts read from them. The parts are a missing registry picture (0 or
 * 1), the user's own topics and notes, the team's caches, a staff group gated by
 * hasClan(Permissions.crewLeave) and a group gated by Permissions.isAllowed. Each section
 * refreshes its caches before reading, so the sum uses the latest data at that moment. The owning
 * MainScreen supplies the services and the gamesLocked flag, which drops the personal and team
 * parts. A non-zero total is shown with setNumber; zero calls reset().
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.note.cache.NoteBook;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.b.h.cache.DataCache;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.mail.cache.TopicCache;

/**
 * ValueField whose number is recomputed from scratch in every update; no count is kept between
 * calls.
 */
class BadgeCountButton extends ValueField {

    /**
     * Screen whose services are read for every cache and whose gamesLocked flag decides whether
     * the personal and team parts are added.
     */
    final MainScreen owner;

    BadgeCountButton(MainScreen owner, Aligned viewSpec, Component button) {
        super(viewSpec, button);
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        // The base update runs first; the number for this pass is set only at the end of this
        // method.
        super.update(clock);

        // Starts at zero on each call; the first section can add at most one to it.
        long total = 0;

        // 1. current link without a target
        if (owner.getServices().getCallback().isSecure() && owner.getServices().getManager().getHost() != null) {
            Link primaryLink = owner.getServices().getManager().getHost().getRegistry();
            // Adds one when a registry link exists but has no picture, the same picture
            // OnlineStatusUpdater puts into the avatar icon.
            if (primaryLink != null && primaryLink.getPicture() == null) total++;
        }

        // 2. user topic/messages/entries

        // refresh the local caches
        TopicCache myTopics = owner.getServices().getManager().getLinks().getDefaultAccountCache();
        myTopics.refresh(true);

        // get other values
        long topics;
        // Counts only active topics when a user is logged on with an enabled account, and the total
        // size otherwise (no logon: getLogon() is null).
        if (myTopics.getContext().getHost().getLogon() != null && myTopics.getContext().getHost().getLogon().getStatus().isEnabled()) {
            topics = myTopics.countActive();
        } else {
            topics = myTopics.getTotalSize();
        }
        NoteBook myNotes = owner.getServices().getManager().getTransport().getCurrentBook();
        myNotes.refresh(true);
        // The shown count of the current note book is the message part of the user's own count.
        long messages = myNotes.getShownCount();
        owner.getServices().getManager().getHost().getCache(owner.getServices().getManager().getHost().getAccount()).refresh(true);

        // Personal subtotal, e.g. 2 active topics plus 3 shown notes gives 5; it is added to the
        // total only when gamesLocked is false.
        long myself = topics + messages;

        // 3. team topic/messages/entries
        long team;
        // getClan returns null for a user without a team, and then the whole team section is
        // skipped and contributes 0.
        TeamMember userTeam = owner.getServices().getManager().getHost().getClan();
        if (userTeam != null) {
        	UserId teamLink = userTeam.getTeam();

            // The team's item, data, topic and note caches are each looked up with the same UserId
            // taken from getTeam.
            ItemCache teamItemDb = owner.getServices().getManager().getHost().getCache(teamLink);
            teamItemDb.refresh(true);
            long teamItems = teamItemDb.getLastUpdate();

            DataCache teamCache = owner.getServices().getManager().getHost().getClanTeam(teamLink);
            // This cache is refreshed through refreshIfStale instead of refresh, unlike the other
            // caches in this method.
            teamCache.refreshIfStale(true);
            long teamEntries = teamCache.getAdminEntryCount();

            TopicCache teamTopicDb = owner.getServices().getManager().getLinks().getCacheFor(teamLink);
            teamTopicDb.refresh(true);
            long teamTopics = teamTopicDb.countActive();

            NoteBook teamNoteDb = owner.getServices().getManager().getTransport().getBook(teamLink);
            teamNoteDb.refresh(true);
            long teamNotes = teamNoteDb.getShownCount();

            owner.getServices().getManager().getHost().getCache(teamLink).refresh(true);

            // The team subtotal adds four values, one more than the staff and development
            // sections, which have no DataCache entry count.
            team = teamItems + teamEntries + teamTopics + teamNotes;
        } else {
            team = 0;
        }

        // 4. staff topic/messages/entries
        long permissions;
        // Staff section: runs only when the host has the crewLeave clan, and all three of its
        // caches are keyed by Permissions.crewLeave.
        if (owner.getServices().getManager().getHost().hasClan(Permissions.crewLeave)) {
            ItemCache permissionItemDb = owner.getServices().getManager().getHost().getCache(Permissions.crewLeave);
            permissionItemDb.refresh(true);
            long permissionItems = permissionItemDb.getLastUpdate();

            TopicCache permissionTopicDb = owner.getServices().getManager().getLinks().getCacheFor(Permissions.crewLeave);
            permissionTopicDb.refresh(true);
            long permissionTopics = permissionTopicDb.countActive();

            NoteBook permissionNoteDb = owner.getServices().getManager().getTransport().getBook(Permissions.crewLeave);
            permissionNoteDb.refresh(true);
            long permissionNotes = permissionNoteDb.getShownCount();

            owner.getServices().getManager().getHost().getCache(Permissions.crewLeave).refresh(true);

            // Staff subtotal; it is added to the total even when games are locked.
            permissions = permissionItems + permissionTopics + permissionNotes;
        } else {
            permissions = 0;
        }

        // 5. development topic/messages/entries
        long development;
        // Development section: gated by Permissions.isAllowed on the host, with all three caches
        // keyed by Permissions.crewJoin.
        if (Permissions.isAllowed(owner.getServices().getManager().getHost(), true)) {
            ItemCache permissionItemDb = owner.getServices().getManager().getHost().getCache(Permissions.crewJoin);
            permissionItemDb.refresh(true);
            long permissionItems = permissionItemDb.getLastUpdate();

            TopicCache permissionTopicDb = owner.getServices().getManager().getLinks().getCacheFor(Permissions.crewJoin);
            permissionTopicDb.refresh(true);
            long permissionTopics = permissionTopicDb.countActive();

            NoteBook permissionNoteDb = owner.getServices().getManager().getTransport().getBook(Permissions.crewJoin);
            permissionNoteDb.refresh(true);
            long permissionNotes = permissionNoteDb.getShownCount();

            owner.getServices().getManager().getHost().getCache(Permissions.crewJoin).refresh(true);

            development = permissionItems + permissionTopics + permissionNotes;
        } else {
            // Example of the final sum: picture missing 1, personal 5, team 4, staff 0,
            // development 2 gives 12 when games are unlocked and 3 when they are locked.
            development = 0;
        }

        // add them all
        total = total + development + permissions + (owner.gamesLocked ? 0 : (team + myself));

        // set the result
        if (total != 0) setNumber(total);
        else reset();
    }
}
