package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.CodecContext;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Dispatcher for world alterations.
 */
@Deprecated
public abstract class AlterDispatcher {

    ////////////////
    // variables ..
    ////////////////

    private final AlterCodecs wire;
    /**
     * Serializer set for the queue, separate from the wire codecs so the two formats can differ.
     */
    private final Serializers queue;

    //////////////
    // methods ...
    //////////////

    public final AbstractCodec queueCodec() {
        // Codec for queued data, built from the queue codec.
        return this.queue.getSerializer();
    }

    public final AbstractCodec wireCodec() {
        // Codec for changes on the wire, tagged by change type.
        return this.wire.getChangeCodec();
    }

    ///////////////
    // changes ...
    ///////////////

    public final Join newJoin(Account club, Object value, GearConfig center, String text) {
        // Builds a Join whose acting player is the club's user, so club must not be null.
        return Join.create(club, value, center, text);
    }

    public final Quit newQuit(GearConfig center) {
        return Quit.create(center);
    }

    public final Send newSend(GearConfig center, Object value) {
        return Send.create(center, value);
    }

    /////////////////
    // dispatch ...
    /////////////////

    public final void dispatch(Object context, Alter alter) throws CheckedException {
        // User alterations are checked first. Each one is routed to its own handler, and an
        // unknown subtype throws.
        if (alter instanceof UserAlter) {
            if (alter instanceof JoinAlter) {
                handleJoin(context, (JoinAlter)alter);
            }
            else if (alter instanceof KickAlter) {
                handleKick(context, (KickAlter)alter);
            }
            else if (alter instanceof QuitAlter) {
                handleQuit(context, (QuitAlter)alter);
            }
            else if (alter instanceof SendAlter) {
                // Send handlers always get null extra data from this path.
                handleSend(context, (SendAlter)alter, null);
            }
            else {
                // Thrown for a user alteration subtype with no matching branch.
                throw new BootException2("Alter.Order not implemented: " + alter);
            }
        }
        else if (alter instanceof MakeAlter) {
            handleMake(context, (MakeAlter)alter);
        }
        else if (alter instanceof InitAlter) {
            handleInit(context, (InitAlter)alter);
        }
        else if (alter instanceof ExecAlter) {
            handleExec(context, (ExecAlter)alter);
        }
        else {
            // Any other alteration type also throws, so every new subclass needs a branch here.
            throw new BootException2("Alter not implemented: " + alter);
        }
    }

    //////////////////////////////////////////////////////////////
    // methods that are intended to be implemented by a subclass
    //////////////////////////////////////////////////////////////

    protected abstract void handleMake(Object strategy, MakeAlter make) throws CheckedException;
    protected abstract void handleInit(Object strategy, InitAlter make) throws CheckedException;
    protected abstract void handleExec(Object strategy, ExecAlter make);

    protected abstract Object handleJoin(Object strategy, JoinAlter join) throws CheckedException;
    protected abstract void handleKick(Object strategy, KickAlter leave) throws CheckedException;
    protected abstract void handleQuit(Object strategy, QuitAlter leave) throws CheckedException;

    /**
     * data is whatever the caller passes, and dispatch always passes null.
     */
    protected abstract void handleSend(Object strategy, SendAlter send, Object data);

    ///////////////////
    // constructors ..
    ///////////////////

    protected AlterDispatcher(CodecContext connection, Codec wireCodec, Codec queueCodec) {
        // Both codec sets share one connection context but use separate payload codecs.
        this.wire = new AlterCodecs(connection, wireCodec);
        this.queue = new Serializers(connection, queueCodec);
    }
}
