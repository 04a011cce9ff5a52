/*
 * Applies world alterations to a World: each handle* override casts the dispatcher's untyped world
 * and argument, then forwards to a write* method for that kind of alteration. Make, init, join,
 * kick and quit go to Updater. Exec applies the pending events and stores the turn's messages as
 * the new pending events. Send stores or creates an order queue. Join is the only kind that
 * returns a value: the joining player's account key.
 */
package com.brineno.app.net.codec;

import com.brineno.app.ai.Updater;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.OrderQueue;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.gear.game.world.action.AlterDispatcher;
import com.elvovex.lib.gear.game.world.action.ExecAlter;
import com.elvovex.lib.gear.game.world.action.InitAlter;
import com.elvovex.lib.gear.game.world.action.JoinAlter;
import com.elvovex.lib.gear.game.world.action.KickAlter;
import com.elvovex.lib.gear.game.world.action.MakeAlter;
import com.elvovex.lib.gear.game.world.action.QuitAlter;
import com.elvovex.lib.gear.game.world.action.SendAlter;

/**
 * Routes each world alteration from the dispatcher to the game updater; the dispatcher is built
 * with an ByteValue serializer, an order-queue codec and a message-array codec.
 */
public final class CommandCodec extends AlterDispatcher {
    
    /**
     * Make: Updater.setupGame receives the alteration's state and setup.
     */
    protected void writeCoordinates(World world, MakeAlter make) throws FullException {
        // setup
        Updater.setupGame(world, make.getState(), make.getSetup());
    }

    /**
     * Init: the game is started with the auto-start flag read from the alteration's own settings.
     */
    protected void writeTuple(World world, InitAlter init) throws FullException {
        // setup
        Updater.startGame(world, init.getState(), init.getSettings().isAutoStart());
    }

    /**
     * The pending events are applied first; the turn's messages then become the world's pending
     * events (setEvents, which also resets the order queues).
     */
    protected void writeUnitArray(World world, ExecAlter exec) {
        // turn
        world.applyEvents();
        // The cast throws ClassCastException when the exec value is not a Message array.
        Message[] messages = (Message[]) exec.getValue();
        world.setEvents(messages);
    }

    /**
     * Join: the nation is looked up by the ByteValue key carried as the alteration's value. The
     * player is assigned to it, and the player's cached account key is returned through handleJoin
     * to the dispatcher.
     */
    protected ByteValue writeAndResolve(World world, JoinAlter join) throws FullException {
        // join game
        Updater.assignNation(world, join.getPlayer(), world.getPlayerByKey((ByteValue) join.getValue()), join.getPlayer2());
        return world.getCachedAccount(join.getPlayer()).getKey();
    }

    /**
     * Kick: only the alteration's getPlayer3 player is passed to Updater.kickPlayer.
     */
    protected void writeRemoval(World world, KickAlter kick) throws FullException {
        Updater.kickPlayer(world, kick.getPlayer3());
    }

    /**
     * Quit: the leaving player is taken from getPlayer.
     */
    protected void writeSingle(World world, QuitAlter leave) throws FullException {
        Updater.leaveGame(world, leave.getPlayer());
    }

    /**
     * A non-null queue replaces whatever setQueue holds. With null, an empty queue is added only
     * when the player has none, so an earlier submission is kept rather than overwritten.
     */
    protected void writeEntry(World world, SendAlter state, OrderQueue orders) {
        if (orders != null) {
            world.getOrderQueues().setQueue(orders);
        } else {
            // submit an empty order queue
            Player player = world.getCachedAccount(state.getPlayer());
            if (!world.getOrderQueues().hasQueueFor(player)) {
                world.getOrderQueues().setQueue(new OrderQueue(player));
            }
        }
    }

    /**
     * Shared single instance; the constructor is private.
     */
    public static final CommandCodec INSTANCE = new CommandCodec();

    private CommandCodec() {
        super(ByteValue.SERIALIZER, new EntityCodec(), new UnitArrayCodec());
    }

    /**
     * Each override casts world to World, so any other world type throws ClassCastException before
     * any state changes.
     */
    @Override
    protected void handleSend(Object world, SendAlter alter, Object arg) {
        writeEntry((World) world, alter, (OrderQueue) arg);
    }

    @Override
    protected void handleQuit(Object world, QuitAlter alter) throws FullException {
        writeSingle((World) world, alter);
    }

    @Override
    protected void handleKick(Object world, KickAlter alter) throws FullException {
        writeRemoval((World) world, alter);
    }

    @Override
    protected Object handleJoin(Object world, JoinAlter alter) throws FullException {
        return writeAndResolve((World) world, alter);
    }

    @Override
    protected void handleExec(Object world, ExecAlter alter) {
        writeUnitArray((World) world, alter);
    }

    @Override
    protected void handleInit(Object world, InitAlter alter) throws FullException {
        writeTuple((World) world, alter);
    }

    @Override
    protected void handleMake(Object world, MakeAlter alter) throws FullException {
        writeCoordinates((World) world, alter);
    }
}
