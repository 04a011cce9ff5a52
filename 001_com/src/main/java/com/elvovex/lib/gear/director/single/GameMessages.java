/*
 * Static helpers that turn session events into client-side output: a throttled status snapshot,
 * and join, leave and kick messages. Each method first fetches the client's daemon session from
 * GameClient.getGame and does nothing when that is null. It then resolves users through the
 * session's getPlayer and stays silent when a user is unknown. Names are wrapped in LINE or
 * LINK:user markup, and the text goes through Messages.translateFormat with its key-plus-default
 * strings. All status snapshots share one static timestamp, so their throttle is global rather
 * than per session.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.settings.ViewKind;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.ui.BroadcastHolder;

public final class GameMessages {

    public static void broadcastStatus(PlayerSession session) {
        Session daemon = GameClient.getGame();
        // only if the entity is the contestant's user and not a spectator
        if ((daemon != null) && (session.getStyle() != null) && (session.getEntity() != null) && session.getEntity().getUser().equals(session.getStyle().getStats().getIdentity()) && session.getStyle().getStats().isActive()) {
            // check with long/short delay
            long lastTime = BroadcastHolder.lastBroadcastTime;
            // Users with broadcast rights get the short delay; everyone else the long one, which
            // reduces how often snapshots go out.
            long delay = BroadcastHolder.longDelay;
            if (Permissions.isAllowed(session.getStyle().getSettings(), true)) {
                delay = BroadcastHolder.shortDelay;
            }
            
            // The comparison is strict: with lastTime 1000 and delay 500, a call at 1500 is
            // skipped and a call at 1501 sends.
            if (lastTime + delay < CalendarTime.now()) {
                // send notice
                daemon.getState().setProfile(ViewKind.MAIN, session.getStyle().snapshot(true));
                // BroadcastHolder.lastBroadcastTime is shared static state, so every session (and
                // the broadcast button) is throttled against the same timestamp.
                BroadcastHolder.lastBroadcastTime = CalendarTime.now();          
            }
        }
    }

    public static void announceJoin(PlayerSession session, UserId player) {
        Session daemon = GameClient.getGame();
        if (daemon != null) {
            Account user = session.getPlayer(player);
            if (user != null) {
                Profile self = (session.getStyle() != null ? session.getStyle().getStats() : null);
                // The name becomes a user link only when stats exist and are not hidden. Without a
                // style (self null) or with hidden stats, it is plain LINE text.
                String name = (self == null || self.getStatus().isHidden() ? "{LINE}" + user.getLocalizedAlias() + "{/LINE}" : "{LINK:user://" + player.getValue() + "}" + user.getLocalizedAlias() + "{/LINK}");

                // A missing group falls through to the message that names no group, just like the
                // incognito case. With no style at all, a found group is always named.
                GearHandle owner = session.getWorld().findGroup(player);
                // The group is named unless the game runs incognito (started with the incognito
                // mode active, as Profile.getDisplayName checks), which hides which side the player
                // took.
                if ((owner != null) && (self == null || !self.getStatus().isStarted() || !self.getStatus().describe().isActive())) {
                    // The group handle's toString is itself translated before being inserted as
                    // {1}.
                    daemon.getState().setMessage(Messages.translateFormat("XHasJoinedTheGameAsYETC[i18n]: {0} has joined the game as {1}.", name, Messages.translate(owner.toString())));
                } else {
                    daemon.getState().setMessage(Messages.translateFormat("XHasJoinedTheGameETC[i18n]: {0} has joined the game.", name));
                }
            }
        }
    }

    public static void announceLeave(PlayerSession session, UserId player) {
        Session daemon = GameClient.getGame();
        if (daemon != null) {
            Account user = session.getPlayer(player);
            if (user != null) {
                Profile entity = session.getStyle() != null ? session.getStyle().getStats() : null;
                // This uses the same link-or-plain rule as announceJoin, driven by the style's
                // stats, and never mentions a group.
                String name = (entity == null || entity.getStatus().isHidden() ? "{LINE}" + user.getLocalizedAlias() + "{/LINE}" : "{LINK:user://" + player.getValue() + "}" + user.getLocalizedAlias() + "{/LINK}");
                daemon.getState().setMessage(Messages.translateFormat("XHasLeftTheGameETC[i18n]: {0} has left the game.", name));
            }
        }
    }

    public static void announceKick(PlayerSession session, UserId kicker, UserId kicked) {
        Session daemon = GameClient.getGame();
        if (daemon != null) {
            // Both kicker and kicked must resolve through getPlayer; if either is unknown, nothing
            // is posted.
            Account player1 = session.getPlayer(kicker);
            if (player1 != null) {
                Account player2 = session.getPlayer(kicked);
                if (player2 != null) {
                    // Unlike join and leave, both names are always links whatever the hidden
                    // status, with the raw user ids filling {2} and {3}.
                    daemon.getState().setMessage(Messages.translateFormat("XhaskickedYLinkedETC[i18n]: {LINK:user://{2}}{0}{/LINK} has kicked {LINK:user://{3}}{1}{/LINK} from the game.", player1.getLocalizedAlias(), player2.getLocalizedAlias(), kicker.getValue(), kicked.getValue()));
                }
            }
        }
    }

}
