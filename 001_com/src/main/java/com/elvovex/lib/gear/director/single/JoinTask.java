/*
 * Runs a join for a GameSession2 once the game check confirms: it marks the session DELAY_JOIN,
 * builds a Join from the settings' logon account, optional member settings, the account id and the
 * name, and queues it on the session channel with a JoinedCallback; cancelling does nothing.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.setup2.GameCheckListener;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.world.action.Join;

class JoinTask implements GameCheckListener {

    ////////////////////
    // constructors ...
    ////////////////////

    final GameSession2 session;
    final String name;
    final GearHandle member;

    JoinTask(GameSession2 session, String name, GearHandle member) {
        this.session = session;
        this.name = name;
        this.member = member;
    }

    ///////////////////
    // implemented ...
    ///////////////////

    @Override public void onConfirm() {
        this.session.setState(GameState.DELAY_JOIN);

        // send the join message
        UserId host = this.session.getStyle().getSettings().getAccount();
        String nickName = this.name;
        // With a null member the join value is null; otherwise it is the settings the session
        // creates for that member.
        Join join = this.session.dispatcher.newJoin(this.session.getStyle().getSettings().getLogon(), this.member != null ? this.session.createSettings(this.member) : null, host, nickName);
        this.session.channel.sendQueued(new JoinedCallback(this), join, this.session.synchronous);
    }

    @Override public void onCancel() {
    }

}
