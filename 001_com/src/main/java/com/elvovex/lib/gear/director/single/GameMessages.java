package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.base.turn.wait.Waits;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.client.daemon.chat.Channel;
import com.elvovex.lib.gear.client.state.GearState;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.model.setup.Reminders;

/**
 * Posts status and join/leave/kick notices to the current daemon, and does nothing when there is
 * no daemon.
 */
public final class GameMessages {

    public static void broadcastStatus(PlayerSession session) {
        Session daemon = GearState.current();
        // only if the entity is the contestant's user and not a spectator
        if ((daemon != null) && (session.getStyle() != null) && (session.getEntity() != null) && session.getEntity().getUser().equals(session.getStyle().getGame().getContestant().getUser()) && (! session.getStyle().getGame().getContestant().isSpectator())) {
            // check with long/short delay
            long lastTime = Reminders.lastTime;
            // While waiting the long delay applies, which reduces how often snapshots go out.
            long delay = Reminders.shortDelay;
            if (Waits.isWaiting(session.getStyle().getRegistry(), true)) {
                delay = Reminders.longDelay;
            }
            
            // With lastTime 1000, delay 500 and now 1600, a snapshot is sent; at now 1400 it is
            // not.
            if (lastTime + delay < CalendarTime.now()) {
                // send notice
                daemon.getStatus().post(Channel.MAIN, session.getStyle().createSnapshot(true));
                // Reminders.lastTime is shared static state, so every session is throttled against
                // the same timestamp.
                Reminders.lastTime = CalendarTime.now();          
            }
        }
    }

    public static void announceJoin(PlayerSession session, UserId player) {
        Session daemon = GearState.current();
        if (daemon != null) {
            Account user = session.getPlayer(player);
            if (user != null) {
                Profile self = (session.getStyle() != null ? session.getStyle().getGame().getContestant() : null);
                // Hidden settings or no contestant give a plain name; otherwise the name links to
                // the user's id.
                String name = (self == null || self.getSettings().isHidden() ? "{LINE}" + user.getLocalizedAlias() + "{/LINE}" : "{LINK:user://" + player.getId() + "}" + user.getLocalizedAlias() + "{/LINK}");

                GearHandle owner = session.getWorld().findGroup(player);
                // The group is named unless the game is rated with AI enabled, which hides which
                // side the player took.
                if ((owner != null) && (self == null || !self.getOptions().isRated() || !self.getAi().isEnabled())) {
                    daemon.getStatus().send(Channel.GAME, Messages.format("XHasJoinedTheGameAsYETC[i18n]: {0} has joined the game as {1}.", name, Messages.format(owner.toString())));
                } else {
                    daemon.getStatus().send(Channel.GAME, Messages.format("XHasJoinedTheGameETC[i18n]: {0} has joined the game.", name));
                }
            }
        }
    }

    public static void announceLeave(PlayerSession session, UserId player) {
        Session daemon = GearState.current();
        if (daemon != null) {
            Account user = session.getPlayer(player);
            if (user != null) {
                Profile entity = session.getStyle() != null ? session.getStyle().getGame().getContestant() : null;
                String name = (entity == null || entity.getSettings().isHidden() ? "{LINE}" + user.getLocalizedAlias() + "{/LINE}" : "{LINK:user://" + player.getId() + "}" + user.getLocalizedAlias() + "{/LINK}");
                daemon.getStatus().send(Channel.GAME, Messages.format("XHasLeftTheGameETC[i18n]: {0} has left the game.", name));
            }
        }
    }

    public static void announceKick(PlayerSession session, UserId kicker, UserId kicked) {
        Session daemon = GearState.current();
        if (daemon != null) {
            Account player1 = session.getPlayer(kicker);
            if (player1 != null) {
                Account player2 = session.getPlayer(kicked);
                if (player2 != null) {
                    // Placeholders 2 and 3 hold the user ids that form the links around names 0
                    // and 1.
                    daemon.getStatus().send(Channel.GAME, Messages.format("XhaskickedYLinkedETC[i18n]: {LINK:user://{2}}{0}{/LINK} has kicked {LINK:user://{3}}{1}{/LINK} from the game.", player1.getLocalizedAlias(), player2.getLocalizedAlias(), kicker.getId(), kicked.getId()));
                }
            }
        }
    }

}
