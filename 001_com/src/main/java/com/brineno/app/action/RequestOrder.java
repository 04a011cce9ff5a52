package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.RequestStatus;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Reply from the target of a request, either accepting or rejecting it.
 */
public final class RequestOrder extends Message {

    public final static AbstractSerializer CODEC = new RequestOrderCodec();


    @Override
    protected final int getTypeId() {
        return 502;
    }


    // diplomacy part

    ByteValue request;
    ByteValue province;
    boolean verified;
    boolean forced;

    RequestOrder() {
    }


    // data access


    public final TopicMessage getRequest(World world) {
        // The request is looked up in the ledger of the player stored under province; a missing
        // player or entry is not handled here.
        return (TopicMessage)world.getPlayerByKey(province).getEconomy().findEntry(request);
    }

    /**
     * Whether the request is accepted.
     */
    public final boolean isVerified() {
        return verified;
    }

    public final boolean isForced() {
        return forced;
    }


    /**
     * All the work happens in onNotify() through resolve().
     */
    @Override
    protected final void onApply(World world) {
        // nothing
    }


    @Override
    protected final void onNotify(World world) {
        resolve(world, getRequest(world), isVerified(), isForced());
    }


    /**
     * Returns null when the request is incomplete, no longer open, blocked by a busy side, or not
     * answered by its target.
     */
    public final static RequestOrder create(Player self, World world, Searcher searcher, TopicMessage request, Player province, boolean verified, boolean forced) {
        if (request == null) {
            return null;
        }
        if (request.getOwner() == null) {
            return null;
        }
        if (request.getTarget() == null) {
            return null;
        }

        // is message active?
        if (request.getStatus() != RequestStatus.REQUEST) {
            return null;
        }

        // target busy?
        if (request.getTopic() == ActionKind.SUBMIT_DEMAND && request.getTarget().militaryState.hasProtector()) {
            return null;
        }

        // sender busy?
        if (request.getTopic() == ActionKind.SUBMIT_OFFER && request.getOwner().militaryState.hasProtector()) {
            return null;
        }

        // check not verified or action still allowed?
        if (verified) {
            if (!request.isAllowed(world, self)) {
                return null;
            }
        }

        // only the target may respond
        if (!self.equals(request.getTarget())) {
            return null;
        }

        RequestOrder message = new RequestOrder();
        message.request = request.getKey();
        message.province = province.getKey();
        message.verified = verified;
        message.forced = forced;
        return message;
    }



    // rules


    /**
     * Resolve a request and pass the response on to the mailbox.
     *
     * @param world      the world.
     * @param message    the request.
     * @param accepted   true to accept the request; false to reject it.
     * @param keepEntry  true to leave the target's entry state unchanged.
     */
    public static void resolve(World world, TopicMessage message, boolean accepted, boolean keepEntry) {
        // The reply is always passed to the mailbox. If either side is dead, the reply becomes a
        // rejection.
        Player sender = message.getOwner();
        Player target = message.getTarget();
        if (!sender.isAlive() || !target.isAlive()) {
            accepted = false;
        } else {
            // for monetary topics neither side may already have an accepted response with the other this turn
            boolean result;
            // For monetary topics, each pair of players can complete at most one accepted exchange
            // per turn, checked in both directions.
            if (message.getTopic().isMonetary()) {
                result = (!sender.getEconomy().hasAcceptedResponse(target, world.getClock().getTurn()) && !target.getEconomy().hasAcceptedResponse(sender, world.getClock().getTurn()));
            } else {
                result = true;
            }

            if (result) {
                // The accepted flag is passed on, so apply() itself handles the reject case as
                // well.
                message.apply(world, accepted);
            } else {
                accepted = false;
            }
        }

        Mailbox.respond(message, accepted);
        // When forced is true, the target's entry state is left unchanged.
        if (!keepEntry) {
            Mailbox.setEntryState(message.getTarget(), message, true);
        }
    }

}
