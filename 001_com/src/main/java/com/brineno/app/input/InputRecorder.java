/*
 * Records each user action as an order in the world state's input queue and tracks how far that
 * queue has advanced through the current world's events. Most action methods either build a new
 * order and pass it through addOrder, or, for the adjustable kinds, find the newest order of that
 * kind in the queue, change its value and execute it on the world at once. The controller's
 * selected and turn fields cache the queue size and the count of event reference orders, and
 * several paths set selected to -1 to force a recount. The dirty and loaded flags hold the apply
 * status of the newest order: addOrder clears both, then isPaused and isReadOnly run in that order
 * to undo and redo the step and mark it applied. undo hands the world state an InputCallback that
 * resets the controller once the undo completes.
 */
package com.brineno.app.input;

import com.brineno.app.ai.Ai;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.Nation;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.diplomacy.Tech;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Unit;
import com.brineno.app.messages.Message;
import com.brineno.app.order.NoOrder;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.orders.AllianceOrder;
import com.brineno.app.orders.ActiveTargetOrder;
import com.brineno.app.orders.AttackOrder;
import com.brineno.app.orders.BuildOrder;
import com.brineno.app.orders.ByteDataOrder;
import com.brineno.app.orders.ByteValueOrder;
import com.brineno.app.orders.CancelRelationOrder;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.orders.DefendOrder;
import com.brineno.app.orders.DiplomacyMessageOrder;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.orders.DiplomaticMessageOrder;
import com.brineno.app.orders.DispatchOrder;
import com.brineno.app.orders.DualTargetOrder;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.orders.StaticTargetOrder3;
import com.brineno.app.orders.IndexedLabeledOrder;
import com.brineno.app.orders.LabeledOrder;
import com.brineno.app.orders.LevelOrder;
import com.brineno.app.orders.NamedOrder;
import com.brineno.app.orders.ObjectRefOrder;
import com.brineno.app.orders.PairOrder;
import com.brineno.app.orders.PathMoveOrder;
import com.brineno.app.orders.ReadDispatchOrder;
import com.brineno.app.orders.RecruitOrder;
import com.brineno.app.orders.RefFlagOrder;
import com.brineno.app.orders.ResearchOrder;
import com.brineno.app.orders.SelectOrder;
import com.brineno.app.orders.SingleTargetOrder;
import com.brineno.app.orders.SingleTargetOrder2;
import com.brineno.app.orders.StanceOrder;
import com.brineno.app.orders.DiplomacyOrder2;
import com.brineno.app.orders.StaticRelationOrder;
import com.brineno.app.orders.RecallOrder;
import com.brineno.app.orders.StaticTargetOrder;
import com.brineno.app.orders.TargetPairOrder;
import com.brineno.app.orders.TradeOrder;
import com.brineno.app.orders.UnitOnlyOrder;
import com.brineno.app.orders.UnitOrder;
import com.brineno.app.orders.UpgradeOrder;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.game.world.action.Alter;

class InputRecorder extends BaseHandler {

	/**
	 * Shared controller: selected holds the queue size at the last count, with -1 forcing a
	 * recount, turn holds that count of event reference orders, and dirty and loaded hold the
	 * apply status of the newest order.
	 */
	final GameController state;
	
	InputRecorder(GameController state) {
		this.state = state;
	}
	
	@Override
	public void applyAlteration(Alter alteration) throws FullException {
		// The alteration goes to the world state directly rather than through addOrder, and
		// clearing selected afterwards makes the next countApplied recount the queue.
		state.worldState.applyAlteration(alteration);
		
		// allow any kind of edits!
		state.selected = -1;
	}

	@Override
	public Ledger createView(Player player) {
		// Ledgers are loaded only while the map is still null and every event has been referenced
		// (isEditable false), one per player and keyed by that player.
		if (state.messages == null && ! this.isEditable()) {
			// create the ledgers ONCE
			state.messages = new OrderedMap(state.worldState.getWorld().count());
			for (int nr = 0; nr < state.worldState.getWorld().count(); nr++) {
				Player player2 = state.worldState.getWorld().getPlayerAt(nr);
				Ledger mind = Ai.loadMind(player2);
				state.messages.put(player2, mind);
			}
		}
		
		// Before the map has been built, for example while events remain unreferenced, the result
		// is null.
		if (state.messages != null) {
			// get the given player's ledger
			return (Ledger)state.messages.get(player);
		}
		return null;
	}

	@Override
	public Message getPlayerAt(int index) {
		// There is no bounds check: index must lie in 0 to getCount() - 1, or the array access
		// throws.
		return state.getCurrentWorld().getEvents()[index];
	}
	
	@Override
	public int getCount() {
		World world = state.getCurrentWorld();
		// A missing world or event array counts as zero events, which makes isEditable false.
		if (world != null && world.getEvents() != null) {
			return (world.getEvents().length);
		} else {
			return 0;
		}
	}

	@Override
	public boolean isEditable() {
		// Editable while fewer events are referenced than exist; with 3 events and 2 event
		// reference orders in the queue, 2 < 3 gives true.
		return countApplied() < getCount();
	}

	/**
	 * True when exactly one event is still unreferenced: with 4 events and 3 referenced, 3 + 1 ==
	 * 4. Unlike getCount this assumes the world and its events are not null.
	 */
	@Override
	public boolean isFinished() {
		// true when the last event has been reached
		return countApplied() + 1 == (state.getCurrentWorld().getEvents().length);		
	}

	/**
	 * Counts the event reference orders in the input queue, caching the answer in state.turn keyed
	 * by the queue size in state.selected; a recount happens only when the size differs from the
	 * cached one, so selected = -1 always forces it.
	 */
	private int countApplied() {
		// Example: cached selected is 5 and the queue now holds 7 orders, so the queue is scanned,
		// selected becomes 7 and turn the number of EventRefOrder entries among the 7.
		if (state.selected != this.getInputHistory().size()) {
			OrderQueue input = this.getInputHistory(); 
			state.turn = 0;
			state.selected = input.size();
			for (int i = 0; i < input.size(); i++) {
				// count the event reference orders in the queue
				if (input.getOrder(i) instanceof EventRefOrder) {
					state.turn++;
				}
			}		
			return state.turn;
		} else {
			return state.turn;
		}
	}

	@Override
	public boolean hasChanges() {
		OrderQueue input = this.getInputHistory();		
		// Scans from the newest order back and stops at the first one that is not an event
		// reference, byte data or no-op order; an empty queue or one holding only those kinds
		// yields false.
		for (int i = input.size() - 1; i >= 0; i--) {
			Order order = input.getOrder(i);
			if ((order instanceof EventRefOrder) || (order instanceof ByteDataOrder) || (order instanceof NoOrder)) {
				continue;
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getMode() {
		// Fixed at 0; no state affects it.
		return 0; 
	}		

	@Override
	public void refresh() {
		// References the next unreferenced event: with 2 events already referenced, events[2] is
		// recorded. Valid only while isEditable holds, since once every event is referenced
		// countApplied equals the array length.
		this.addOrder(EventRefOrder.create(state.getCurrentWorld(), state.getCurrentWorld().getEvents()[countApplied()]));
	}

	@Override
	public void loadData(byte[] data) {
		// Wraps the raw bytes with the current world and player into a byte data order, a kind
		// that hasChanges ignores.
		this.addOrder(ByteDataOrder.create(state.getCurrentWorld(), state.getCurrentState(), data));
	}

	/**
	 * Sets a percent level on an attack order: if the queue already holds one, the newest is
	 * changed and executed on the world at once, otherwise a new one is recorded through addOrder.
	 * The same pattern recurs in the level, flag and speed methods below, each with its own order
	 * type.
	 */
	@Override
	public void addItem(PercentLevel level) {
		Player player;
		boolean done;
		
		// default
		done = false;
		
		// has attack order?
		this.checkApplied();
		{
			// can modify last action in input queue?
			OrderQueue input = this.getInputHistory(); 
			// The scan covers the whole queue newest first, so it reuses the most recent
			// AttackOrder even if other orders were recorded after it.
			for (int i = (input.size() - 1); i >= 0; i--) {
				Order order = input.getOrder(i);
				if (order instanceof AttackOrder) {
					((AttackOrder) order).setLevel(level);
					// This path calls no addOrder, so no queue entry is added here and the cached
					// counts are left as they are.
					order.execute(state.getCurrentWorld());
					// The order was executed directly, so it counts as applied and loaded;
					// isPaused and isReadOnly (run together by isBusy) then skip begin/end for it.
					state.dirty = true;
					state.loaded = true;
					done = true;
					break;
				}
			}
		}

		// otherwise add a new attack order
		if (! done) {
			// Reached only when the queue holds no AttackOrder; with no current player nothing is
			// recorded and nothing is logged.
			player = state.getCurrentState();
			if (player != null) {
				this.addOrder(AttackOrder.create(state.getCurrentWorld(), player, level));
			}
		}
	}
	
	/**
	 * Same pattern as addItem, applied to the newest BuildOrder's level.
	 */
	@Override
	public void removeItem(PercentLevel level) {
		Player player;
		boolean done;
		
		// default
		done = false;
		
		// has build order?
		this.checkApplied();
		{
			// can modify last action in input queue?
			OrderQueue input = this.getInputHistory(); 
			for (int i = (input.size() - 1); i >= 0; i--) {
				Order order = input.getOrder(i);
				if (order instanceof BuildOrder) {
					((BuildOrder) order).setLevel(level);
					order.execute(state.getCurrentWorld());
					state.dirty = true;
					state.loaded = true;
					done = true;
					break;
				}
			}
		}

		// otherwise add a new build order
		if (! done) {
			player = state.getCurrentState();
			if (player != null) {
				this.addOrder(BuildOrder.create(state.getCurrentWorld(), player, level));
			}
		}
	}
	
	/**
	 * Same pattern with a DefendOrder, carrying the boolean flag instead of a level.
	 */
	@Override
	public void setActive(boolean active) {
		Player player;
		boolean done;
		
		// default
		done = false;
		
		// has defend order?
		this.checkApplied();
		{
			// can modify last action in input queue?
			OrderQueue input = this.getInputHistory(); 
			for (int i = (input.size() - 1); i >= 0; i--) {
				Order order = input.getOrder(i);
				if (order instanceof DefendOrder) {
					((DefendOrder) order).setActive(active);
					order.execute(state.getCurrentWorld());
					state.dirty = true;
					state.loaded = true;
					done = true;
					break;
				}
			}
		}

		// otherwise add a new defend order
		if (! done) {
			player = state.getCurrentState();
			if (player != null) {
				this.addOrder(DefendOrder.create(state.getCurrentWorld(), player, active));
			}
		}
	}
	
	/**
	 * Same pattern with a StaticTargetOrder; the level goes to setOwner on an existing order and
	 * to create for a new one.
	 */
	@Override
	public void dropItem(PercentLevel level) {
		Player player;
		boolean done;
		
		// default
		done = false;
		
		// has static target order?
		this.checkApplied();
		{
			// can modify last action in input queue?
			OrderQueue input = this.getInputHistory(); 
			for (int i = (input.size() - 1); i >= 0; i--) {
				Order order = input.getOrder(i);
				if (order instanceof StaticTargetOrder) {
					((StaticTargetOrder) order).setOwner(level);
					order.execute(state.getCurrentWorld());
					state.dirty = true;
					state.loaded = true;
					done = true;
					break;
				}
			}
		}

		// otherwise add a new static target order
		if (! done) {
			player = state.getCurrentState();
			if (player != null) {
				this.addOrder(StaticTargetOrder.create(state.getCurrentWorld(), player, level));
			}
		}
	}

	/**
	 * Same pattern with a ResearchOrder's level.
	 */
	@Override
	public void discardItem(PercentLevel level) {
		Player player;
		boolean done;
		
		// default
		done = false;
		
		// has research order?
		this.checkApplied();
		{
			// can modify last action in input queue?
			OrderQueue input = this.getInputHistory(); 
			for (int i = (input.size() - 1); i >= 0; i--) {
				Order order = input.getOrder(i);
				if (order instanceof ResearchOrder) {
					((ResearchOrder) order).setLevel(level);
					order.execute(state.getCurrentWorld());
					state.dirty = true;
					state.loaded = true;
					done = true;
					break;
				}
			}
		}

		// otherwise add a new research order
		if (! done) {
			player = state.getCurrentState();
			if (player != null) {
				this.addOrder(ResearchOrder.create(state.getCurrentWorld(), player, level));
			}
		}
	}

	/**
	 * Same pattern with an UpgradeOrder's level.
	 */
	@Override
	public void updateItem(PercentLevel level) {
		Player player;
		boolean done;
		
		// default
		done = false;
		
		// has upgrade order?
		this.checkApplied();
		{
			// can modify last action in input queue?
			OrderQueue input = this.getInputHistory(); 
			for (int i = (input.size() - 1); i >= 0; i--) {
				Order order = input.getOrder(i);
				if (order instanceof UpgradeOrder) {
					((UpgradeOrder) order).setLevel(level);
					order.execute(state.getCurrentWorld());
					state.dirty = true;
					state.loaded = true;
					done = true;
					break;
				}
			}
		}

		// otherwise add a new upgrade order
		if (! done) {
			player = state.getCurrentState();
			if (player != null) {
				this.addOrder(UpgradeOrder.create(state.getCurrentWorld(), player, level));
			}
		}
	}

	/**
	 * Same pattern with a ByteValueOrder, whose value is set from the int speed.
	 */
	@Override
	public void setSpeed(int speed) {
		Player player;
		boolean done;
		
		// default
		done = false;
		
		// has byte value order?
		this.checkApplied();
		{
			// can modify last action in input queue?
			OrderQueue input = this.getInputHistory(); 
			for (int i = (input.size() - 1); i >= 0; i--) {
				Order order = input.getOrder(i);
				if (order instanceof ByteValueOrder) {
					((ByteValueOrder) order).setValue(speed);
					order.execute(state.getCurrentWorld());
					state.dirty = true;
					state.loaded = true;
					done = true;
					break;
				}
			}
		}

		// otherwise add a new byte value order
		if (! done) {
			player = state.getCurrentState();
			if (player != null) {
				this.addOrder(ByteValueOrder.create(state.getCurrentWorld(), player, speed));
			}
		}
	}

	/**
	 * Records a DiplomacyOrder2 for the current player, or nothing when there is none; stop,
	 * setScenario, sendMessage and handleEvent follow the same null guard.
	 */
	@Override
	public void start() {
		Player player = state.getCurrentState();
		if (player != null) {
			this.addOrder(DiplomacyOrder2.create(state.getCurrentWorld(), player));
		}
	}

	@Override
	public void stop() {
		Player player = state.getCurrentState();
		if (player != null) {
			this.addOrder(AllianceOrder.create(state.getCurrentWorld(), player));
		}
	}

	@Override
	public void setScenario(BuildingType scenario) {
		Player player = state.getCurrentState();
		if (player != null) {
			this.addOrder(RecruitOrder.create(state.getCurrentWorld(), player, scenario));
		}
	}

	@Override
	public void sendMessage(Player player1, String text) {
		Player player = state.getCurrentState();
		if (player != null) {
			this.addOrder(StanceOrder.create(state.getCurrentWorld(), player, player1, text));
		}	
	}
	
	@Override
	public void handleEvent(Tech event) {
		Player player = state.getCurrentState();
		if (player != null) {
			this.addOrder(TradeOrder.create(state.getCurrentWorld(), player, event));
		}	
	}

	/**
	 * Records a labeled order and hands back its secondary reference; addProvinceEntry does the
	 * same with an indexed order that also carries the epoch.
	 */
	@Override
	public ByteValue addEntry(Snapshot order, SnapshotData target, String player) {
		LabeledOrder addedOrder = LabeledOrder.create(state.getCurrentWorld(), order, target, player);
		this.addOrder(addedOrder);
		return addedOrder.getSecondaryRef();
	}
	@Override
	public ByteValue addProvinceEntry(Province order, SnapshotData target, int epoch, String player) {
		IndexedLabeledOrder addedOrder = IndexedLabeledOrder.create(state.getCurrentWorld(), order, target, epoch, player);
		this.addOrder(addedOrder);
		return addedOrder.getSecondaryRef();
	}
	
	/**
	 * From here on, orders are built from their arguments and recorded with no player check;
	 * methods that need the acting player pass getCurrentState() exactly as returned.
	 */
	@Override
	public void removeSnapshot(Snapshot target) {
		ActiveTargetOrder addedOrder = ActiveTargetOrder.create(state.getCurrentWorld(), target);
		this.addOrder(addedOrder);
	}
	@Override
	public void setProvinceOwner(Province target, Player player, int war) {
		LevelOrder addedOrder = LevelOrder.create(state.getCurrentWorld(), target, player, war);
		this.addOrder(addedOrder);
	}
	@Override
	public void setProvinceBorders(Province provinces, Player player, Province[] unit, int structure, boolean building) {
		PathMoveOrder addedOrder = PathMoveOrder.create(state.getCurrentWorld(), provinces, player, unit, structure, building);
		this.addOrder(addedOrder);
	}
	@Override
	public void showSnapshot(Snapshot target) {
		UnitOnlyOrder addedOrder = UnitOnlyOrder.create(state.getCurrentWorld(), target);
		this.addOrder(addedOrder);
	}
	@Override
	public void hideSnapshot(Snapshot target) {
		RecallOrder addedOrder = RecallOrder.create(state.getCurrentWorld(), target);
		this.addOrder(addedOrder);
	}
	@Override
	public void selectSnapshot(Snapshot unit) {
		StaticTargetOrder3 addedOrder = StaticTargetOrder3.create(state.getCurrentWorld(), unit);
		this.addOrder(addedOrder);
	}
	@Override
	public void deselectSnapshot(Snapshot target) {
		SingleTargetOrder addedOrder = SingleTargetOrder.create(state.getCurrentWorld(), target);
		this.addOrder(addedOrder);
	}
	@Override
	public void setEstate(Snapshot target, Estate targetEpoch) {
		TargetPairOrder addedOrder = TargetPairOrder.create(state.getCurrentWorld(), target, targetEpoch);
		this.addOrder(addedOrder);
	}
	@Override
	public void addEstate(Snapshot target, Estate player) {
		DualTargetOrder addedOrder = DualTargetOrder.create(state.getCurrentWorld(), target, player);
		this.addOrder(addedOrder);
	}
	@Override
	public void addUnit(Snapshot target, Unit targetUnit) {
		PairOrder addedOrder = PairOrder.create(state.getCurrentWorld(), target, targetUnit);
		this.addOrder(addedOrder);
	}
	@Override
	public void renameSnapshot(Snapshot target, String player) {
		NamedOrder addedOrder = NamedOrder.create(state.getCurrentWorld(), target, player);
		this.addOrder(addedOrder);
	}
	@Override
	public void freezeSnapshot(Snapshot target) {
		SingleTargetOrder2 addedOrder = SingleTargetOrder2.create(state.getCurrentWorld(), target);
		this.addOrder(addedOrder);
	}
	@Override
	public void thawSnapshot(Snapshot order) {
		UnitOrder addedOrder = UnitOrder.create(state.getCurrentWorld(), order);
		this.addOrder(addedOrder);
	}
	@Override
	public void sendNotice(Player messageFrom, String player) {
		DiplomaticMessageOrder addedOrder = DiplomaticMessageOrder.create(state.getCurrentWorld(), state.getCurrentState(), messageFrom, player);
		this.addOrder(addedOrder);
	}
	@Override
	public void recordAction(Player recipient, ActionKind kind, Record firstRecord, int firstAmount, Record secondRecord, int secondAmount, BuildingType firstTerritory, BuildingType secondTerritory, Player otherPlayer, Snapshot snapshot, Province province) {
		// All eleven arguments are forwarded unchanged to the diplomacy order, together with the
		// current world and the acting player.
		DiplomacyOrder addedOrder = DiplomacyOrder.create(state.getCurrentWorld(), state.getCurrentState(), recipient, kind, firstRecord, firstAmount, secondRecord, secondAmount, firstTerritory, secondTerritory, otherPlayer, snapshot, province);
		this.addOrder(addedOrder);
	}
	@Override
	public void applyMessage(TopicMessage message, boolean estate) {
		DiplomacyMessageOrder addedOrder = DiplomacyMessageOrder.create(state.getCurrentWorld(), message, state.getCurrentState(), estate);
		this.addOrder(addedOrder);
	}
	@Override
	public void applyInquiry(Inquiry target, boolean player) {
		StaticRelationOrder addedOrder = StaticRelationOrder.create(state.getCurrentWorld(), target, state.getCurrentState(), player);
		this.addOrder(addedOrder);
	}
	@Override
	public void applyStructure(Structure target, boolean player) {
		ReadDispatchOrder addedOrder = ReadDispatchOrder.create(state.getCurrentWorld(), target, state.getCurrentState(), player);
		this.addOrder(addedOrder);
	}
	@Override
	public void removeStructure(Structure diplomacy) {
		DispatchOrder addedOrder = DispatchOrder.create(state.getCurrentWorld(), diplomacy, state.getCurrentState());
		this.addOrder(addedOrder);
	}
	@Override
	public void applyTopic(Topic topic, boolean player) {
		SelectOrder addedOrder = SelectOrder.create(state.getCurrentWorld(), topic, state.getCurrentState(), player);
		this.addOrder(addedOrder);
	}
	@Override
	public void finishTurn(Player order) {
		DeclareWarOrder addedOrder = DeclareWarOrder.create(state.getCurrentWorld(), state.getCurrentState(), order);
		this.addOrder(addedOrder);
	}
	@Override
	public void beginTurn(Player player) {
		CancelRelationOrder addedOrder = CancelRelationOrder.create(state.getCurrentWorld(), state.getCurrentState(), player);
		this.addOrder(addedOrder);
	}
	@Override
	public void selectNation(Nation player) {
		ObjectRefOrder addedOrder = ObjectRefOrder.create(state.getCurrentWorld(), state.getCurrentState(), player);
		this.addOrder(addedOrder);
	}
	@Override
	public void setEditable(boolean estate) {
		RefFlagOrder addedOrder = RefFlagOrder.create(state.getCurrentWorld(), state.getCurrentState(), estate);
		this.addOrder(addedOrder);
	}
	
	/**
	 * Only logs: when neither flag is set, meaning addOrder recorded an order that isReadOnly has
	 * not yet marked applied, an error is written and the caller still goes on.
	 */
	private void checkApplied() {
		if (state.dirty == true || state.loaded == true) {
			// ok
		} else {
			Log.error("Previous action not applied yet.");
		}
	}
	
	/**
	 * Adds the given order to the input queue. 
	 * @param order The order to add.
	 */
	private void addOrder(Order order) {
		// Warns, without blocking, when the previous order is still unapplied.
		this.checkApplied();

		// add the user's action to the queue...
		state.worldState.process(order);
		// An event reference adds one to both the cached count and the cached size, so
		// countApplied needs no rescan; any other order, or a cache already at -1, leaves selected
		// at -1 and the next countApplied recounts.
		if (state.selected != -1 && order instanceof EventRefOrder) {
			// auto-select turn
			state.turn++;
			state.selected++;
		} else {
			// free-edit mode
			state.selected = -1;
		}
		// Both flags cleared marks the new order as not yet applied; isPaused and isReadOnly (run together by isBusy) then
		// run begin/end, and checkApplied logs until isReadOnly sets dirty again.
		state.dirty = false;
		state.loaded = false;
	}
	
	/**
	 * Preprocessing before applying an input action.
	 * @return true on success, false if an error occurred.
	 */
	@Override
	public boolean isPaused() {
		// Three cases: loaded set means the order was already executed in place, so nothing
		// happens; dirty set without loaded means it was already applied, and the exception makes
		// this log and return false; both clear means a fresh order from addOrder, whose step is
		// undone so isReadOnly can redo it.
		try {
			// phase 1: prepare
			if (! state.loaded) {
				if (state.dirty) {
					throw new RuntimeBootException("Input already applied (I).");
				} else {
					// onCreated is called after undoStep, so it runs against the world with the
					// step rolled back.
					state.worldState.undoStep();
					state.onCreated();
				}
			}
			return true;	
		} catch (Exception e) {
			Log.error(e, "Error during Input.applyPre(...).");
			return false;
		}
	}
	
	/**
	 * Postprocessing after applying an input action.
	 * @return true on success, false if an error occurred.
	 */
	@Override
	public boolean isReadOnly() {
		// Same case split as isPaused: only a fresh order is redone here, followed by updateState
		// and onCreated; a loaded order is skipped, and an already applied one throws and gives
		// false.
		try {
			// phase 2: finish
			if (! state.loaded) {
				if (state.dirty) {
					throw new RuntimeBootException("Input already applied (II).");
				} else {
					state.worldState.redoStep();
					state.updateState();
					state.onCreated();
				}
			}
			
			// phase 3: mark as applied
			state.dirty = true;
			// Ending with dirty set and loaded clear lets checkApplied pass, and makes a second
			// isPaused or isReadOnly on the same order throw until addOrder or an in-place edit
			// changes the flags.
			state.loaded = false;
			
			return true;
		} catch (Exception e) {
			Log.error(e, "Error during Input.applyEnd(...).");
			return false;
		}
	}

	@Override
	public void undo(Task callback, boolean force) {
		// Only logs if the newest order is unapplied, and the undo still proceeds; the wrapping
		// callback sets selected to -1, so countApplied recounts afterwards.
		this.checkApplied();
	
		// wrap the callback so the state is reset once it is done
		state.worldState.undo(new InputCallback(this, callback), force);
	}
	
	/**
	 * Returns the queue of recorded orders.
	 * @return the order queue.
	 */
	@Override
	public OrderQueue getInputHistory() {
		// The queue belongs to the world state; every count and scan in this class reads it
		// through this method.
		return state.worldState.getInputs();
	}
	
}
