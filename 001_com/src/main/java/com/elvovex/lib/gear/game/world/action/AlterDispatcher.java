/*
 * Routes world alterations to subclass handlers and offers factories for the Join, Quit and Send
 * changes. The constructor builds two codec sets over one connection serializer: the wire side,
 * whose entry point is the change codec, and the queue side. dispatch picks a handler by runtime
 * type and throws for any alteration type it does not know.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

/**
 * Dispatcher for world alterations.
 */
@Deprecated
public abstract class AlterDispatcher {

    ////////////////
    // variables ..
    ////////////////

    private final AlterCodecs wire;
    private final Serializers queue;

    //////////////
    // methods ...
    //////////////

    public final AbstractSerializer queueCodec() {
        return this.queue.getSerializer();
    }

    public final AbstractSerializer wireCodec() {
        return this.wire.getChangeCodec();
    }

    ///////////////
    // changes ...
    ///////////////

    public final Join newJoin(Account club, Object value, UserId center, String text) {
        // Delegates to Join.create, which takes the change's own player from club.getUserRef(), so
        // club must be non-null; center is stored separately as the join's extra user id.
        return Join.create(club, value, center, text);
    }

    public final Quit newQuit(UserId center) {
        return Quit.create(center);
    }

    public final Send newSend(UserId center, Object value) {
        return Send.create(center, value);
    }

    /////////////////
    // dispatch ...
    /////////////////

    public final void dispatch(Object context, Alter alter) throws FullException {
        // User alterations are checked first; a UserAlter that is none of join, kick, quit or send
        // throws here rather than falling through to the later branches.
        if (alter instanceof UserAlter) {
            if (alter instanceof JoinAlter) {
                // Whatever handleJoin returns is dropped here.
                handleJoin(context, (JoinAlter)alter);
            }
            else if (alter instanceof KickAlter) {
                handleKick(context, (KickAlter)alter);
            }
            else if (alter instanceof QuitAlter) {
                handleQuit(context, (QuitAlter)alter);
            }
            else if (alter instanceof SendAlter) {
                // Through dispatch, handleSend always gets null as its data argument.
                handleSend(context, (SendAlter)alter, null);
            }
            else {
                throw new RuntimeBootException("Alter.Order not implemented: " + alter);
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
            // Reached for non-user alterations other than make, init and exec; the message uses
            // the alteration's fixed toString label.
            throw new RuntimeBootException("Alter not implemented: " + alter);
        }
    }

    //////////////////////////////////////////////////////////////
    // methods that are intended to be implemented by a subclass
    //////////////////////////////////////////////////////////////

    protected abstract void handleMake(Object strategy, MakeAlter make) throws FullException;
    protected abstract void handleInit(Object strategy, InitAlter make) throws FullException;
    protected abstract void handleExec(Object strategy, ExecAlter make);

    protected abstract Object handleJoin(Object strategy, JoinAlter join) throws FullException;
    protected abstract void handleKick(Object strategy, KickAlter leave) throws FullException;
    protected abstract void handleQuit(Object strategy, QuitAlter leave) throws FullException;

    protected abstract void handleSend(Object strategy, SendAlter send, Object data);

    ///////////////////
    // constructors ..
    ///////////////////

    protected AlterDispatcher(AbstractSerializer connection, Codec wireCodec, Codec queueCodec) {
        // The wire codecs use wireCodec for send values and the connection serializer for join
        // values; queueCodec goes only to the queue side.
        this.wire = new AlterCodecs(connection, wireCodec);
        this.queue = new Serializers(connection, queueCodec);
    }
}
