package com.brineno.app.input;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.net.codec.CommandCodec;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.game.world.action.UserAlter;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.util.Store;

/**
 * Holds a world together with its order queue and the per-order results.
 * Also caches the player view of the current world.
 */
public final class WorldState {

	// Persist data:
	private final World sourceWorld;
	private final boolean shared;
	private final OrderQueue inputs;
    /**
     * One Boolean per queued order, true if the order was allowed when it was added or rebuilt;
     * kept the same length as inputs.
     */
    ObjectList checkpoints;

	// Runtime data:
	private final Store store;
	/**
	 * Volatile because ApplyResultTask replaces it from a posted task after a background rebuild.
	 */
	volatile World world;
	Player cachedView;

	WorldState(World sourceWorld, boolean shared, OrderQueue inputs, Store store) {
		this.sourceWorld = sourceWorld;
		this.shared = shared;
		this.inputs = inputs;
		this.checkpoints = new ObjectList(256);
		// A shared world is packed into its own store so each rebuild can unpack a fresh copy
		// without touching sourceWorld (a given store holds the world the session was set up
		// with, not this one).
		if (shared) {
			try {
				this.store = new Store(World.registry.serialize(sourceWorld));
			} catch (IoException e) {
				throw new RuntimeBootException(e);
			}
		} else {
			this.store = store;
		}
		// The constructor replays all queued orders, so the starting world already reflects the
		// whole queue.
		final Pair result = rebuild();
		this.world = (World) result.getFirst();
		this.cachedView = null;
		this.checkpoints = (ObjectList) result.getSecond();
	}

	/**
	 * Applies an alteration to the current world.
	 * Only user alterations are supported.
	 *
	 * @param anAlteration The alteration to apply.
	 */
	void applyAlteration(Alter anAlteration) throws FullException {
        if (anAlteration instanceof UserAlter) {
        	// Any other kind of alteration is logged and dropped, not applied.
        	CommandCodec.INSTANCE.dispatch(world, anAlteration);
        }
        else {
            Log.error("Alteration cannot be applied: " + anAlteration + " (too complex!).");
        }
	}

	/**
	 * Returns the current world.
	 *
	 * @return The World.
	 */
	World getWorld() {
		return world;
	}

    /**
     * Returns the Player view of the current world. Creates one if necessary.
     */
	Player getView() {
		if (cachedView == null) {
			// Built lazily and dropped to null whenever the world is replaced, so it always
			// belongs to the current world.
			cachedView = inputs.findEntity(world);
		}
		return cachedView;
	}


    /**
     * Returns the queue of orders.
     */
	OrderQueue getInputs() {
        return inputs;
	}

    /**
     * Adds an order to the queue and records whether it was allowed.
     *
     * @param order The order to add.
     */
	void process(Order order) {
        inputs.add(order);

        // The check runs against the current world, and the result is added only after the order
        // is queued, keeping both lists aligned.
        final Boolean result = EventRules.isAllowed(getWorld(), getView(), order);
        checkpoints.add(result);
	}

    /**
     * Applies the last order of the queue statically to the current world.
     */
	void undoStep() {
        Order lastOrder = inputs.getOrder(inputs.size() - 1);
        lastOrder.applyStatic(world);
	}

	/**
	 * Applies the last order of the queue actively to the current world.
	 */
	void redoStep() {
        Order nextOrder = inputs.getOrder(inputs.size() - 1);
        nextOrder.applyActive(world);
	}

    /**
     * Undoes the last entries in the queue by deleting them and then rebuilding
     * the World. It also re-builds the checkpoint list and cachedView.
     *
     * @param callback to be executed when the operation completes.
     * @param fullClear true to remove all entries.
     */
	void undo(final Task callback, boolean fullClear) {
		// Undo needs the packed store to rebuild from; without it there is no untouched copy to
		// return to.
		if (!shared) {
			throw new RuntimeBootException("UNDO not supported as we don't have an actual copy but a shared world.");
		}

		if (!fullClear) {
	        // drop the trailing orders that were not allowed, then the last allowed one:
			while(checkpoints.size > 0 && !(Boolean) checkpoints.get(checkpoints.size - 1)) {
	            // Example: checkpoints [T, F, T, F, F] drops both trailing F's and then the last
	            // T, leaving [T, F].
	            inputs.pop();
	            checkpoints.removeAt(checkpoints.size - 1);
			}
            if (checkpoints.size > 0) {
                inputs.pop();
                checkpoints.removeAt(checkpoints.size - 1);
            }

            // clear everything if no allowed order is left
			boolean foundSuccess = false;
			for (int i=0; i<checkpoints.size; i++) {
				if ((Boolean) checkpoints.get(i)) {foundSuccess = true; break;}
			}
			// If only disallowed orders remain, the whole queue is cleared so no rejected orders
			// are left with nothing allowed.
			if (!foundSuccess) {
                inputs.clear();
                checkpoints.clear();
			}
		} else {
            inputs.clear();
            checkpoints.clear();
		}

        // The rebuild runs later as a task, and the world swaps only when ApplyResultTask runs;
        // until then the old world stays visible.
        BootController.systemInfo.execute(new RebuildTask(this, callback));
	}

	final Pair rebuild() {
		final World newWorld;
		if (shared) {
			// Make a new copy from the store:
			try {
				newWorld = (World)World.registry.deserialize(store.getData());
			} catch (IoException e) {
				throw new RuntimeBootException(e);
			}

			// Cleared because any cached view belongs to the world being replaced.
			cachedView = null;
		} else {
			// Without a store the source world itself is reused and orders are replayed onto it
			// again.
			newWorld = sourceWorld;
			cachedView = null;
		}

		final OrderQueue queue = this.inputs;

        // The player view of the new world:
        final Player player;
        player = queue.findEntity(newWorld);

        // Results of the orders:
        final ObjectList newCheckpoints = new ObjectList(checkpoints.size);

        final int N = queue.size();
        for (int i=0;i<N;i++) {
			final Order order = queue.getOrder(i);
			Boolean allowed = EventRules.isAllowed(newWorld, player, order);
			newCheckpoints.add(allowed);

            try {
            	// A failing order is logged and skipped so the remaining orders still replay; its
            	// checkpoint is already recorded.
            	order.execute(newWorld);
            } catch (Exception xx) {
                Log.debug("Error during Input.apply(...).", xx);
            }
        }

        return new Pair(newWorld, newCheckpoints);
	}
}
