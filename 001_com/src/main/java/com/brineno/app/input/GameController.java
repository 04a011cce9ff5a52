/*
 * Sets up a game session. It wraps the initial world and order queue in a WorldState, attaches an
 * InputRecorder as the action handler, and, when undo is enabled and the handler is not editable,
 * strips snapshots and province slots the current player cannot see. The GameInfo accessors expose
 * the handler as owner, the player view as data and the current world.
 */
package com.brineno.app.input;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.VisibilityTracker;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.director.single.GameInfo;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.util.Store;
import com.elvovex.lib.collection.OrderedMap;

public final class GameController implements GameInfo {

	private final boolean verbose = false;

	// The current world together with its order queue.
	WorldState worldState;
	
	// Filters out what the current player cannot see.
	private boolean undoEnabled;

	// Action handler
	private ActionHandler handler;

	// Game settings:
    boolean dirty;
	boolean loaded;
	boolean ready;    // set once the world has been filtered

    OrderedMap messages;

    int turn;
    int selected = -1;

    /**
     * Constructor.
     */
    public GameController(World initialState, OrderQueue inputs, boolean undoEnabled, boolean shared, Store physical) {
        this.undoEnabled = undoEnabled;
        this.worldState = new WorldState(initialState, shared, inputs, physical);
        this.handler = new InputRecorder(this);

        this.dirty = true;
        this.loaded = false;
        this.ready = false;

		// Must follow the assignments above, because updateState calls handler.isEditable and
		// reads the player view and world through worldState.
		updateState();
        
        onCreated();
    }

    final void updateState() {
		// Only filter once and only if not editable.
		if (!ready && !handler.isEditable()) {
			if (undoEnabled) {
				// Remove what the current player cannot see:
				Player state = getCurrentState();
				if (state != null) {
					VisibilityTracker visibility = state.getMissions();

					World tempModel = getCurrentWorld();
					MapState rows = tempModel.getTiles();

					// Filter the snapshots:
					int snapshotCode = 0;
					// The index advances only when a snapshot is kept, so after a removal the same
					// index is read again against the reduced total.
					while(snapshotCode < tempModel.getPieceListTotal()) {
						Snapshot visibleBot = tempModel.getPieceSnapshot(snapshotCode);
						if (!visibility.canSee(tempModel, visibleBot)) {
                            tempModel.removePiece(visibleBot);
						} else {
							snapshotCode++;
						}
					}

					// Filter the province slots:
					for (int r=0;r<rows.getItemCount();r++) {
						Province row = rows.getItem(r);
						int key = 0;
						while (key < row.getSlotCount()) {
							// A slot is removed only when all three checks fail: its territory is
							// not visible, the current player does not own the province, and the
							// tracker has not seen the province.
							if (!row.getSlot(key).getTerritory().isVisible()
									&& !state.equals(row.getOwner())
									&& !visibility.isSeen(tempModel, row)) {
								row.removeSlotAt(key);
							} else {
								key++;
							}
						}
					}
				}
			}

			// Set even when undo is disabled or no player view exists, so after one non-editable
			// pass the filter is never attempted again.
			ready = true;
		}
    }

    final void onCreated() {
	}

    public Player getCurrentState() {
        return worldState.getView();
    }

    public World getCurrentWorld() {
		return worldState.getWorld();
    }

	public ActionHandler getHandler() {
    	return handler;
	}

	@Override
	public Object getOwner() {
		return getHandler();
	}

	@Override
	public GearHandle getData() {
		return getCurrentState();
	}

	@Override
	public GearServer getWorld() {
		return getCurrentWorld();
	}

}
