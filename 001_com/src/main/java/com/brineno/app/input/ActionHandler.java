/*
 * Declares the full set of operations a game handler offers: applying incoming alterations,
 * querying state, editing items, snapshots, provinces, messages and topics, driving turns, and
 * undo. GameController creates an InputRecorder as its handler and calls isEditable while deciding
 * whether to filter the world by what the current player can see. BaseHandler derives isBusy from
 * isPaused and isReadOnly, so implementations that extend it only supply those two.
 */
package com.brineno.app.input;

import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.Nation;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.diplomacy.Tech;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.data.Estate;
import com.brineno.app.data.Unit;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Defines all operations that can be performed on a game.
 */
public interface ActionHandler {

    /**
     * Applies an incoming alteration.
     */
    void applyAlteration(Alter anAlteration) throws FullException;

	// State access and basic interaction:
	Ledger createView(Player player);
	Message getPlayerAt(int i);
	int getCount();
	/**
	 * GameController.updateState runs its visibility filter only while this returns false; a true
	 * result leaves the controller's ready flag unset, so a later updateState call can still
	 * filter.
	 */
	boolean isEditable();
	boolean isFinished();
	boolean hasChanges();

    int getMode();
    
	void refresh();
	void loadData(byte[] data);

	// Item edit...
	void addItem(PercentLevel item);
	void removeItem(PercentLevel item);
	void setActive(boolean active);
	@Deprecated
	void dropItem(PercentLevel item);
	@Deprecated
	void discardItem(PercentLevel item);
	void updateItem(PercentLevel item);
	
	// Game:
	void setEditable(boolean isEditable);
	void setSpeed(int n);
	void start();
	void stop();
	void setScenario(BuildingType scenario);

	// Messaging:
	void sendMessage(Player player, String message);

    void handleEvent(Tech event);

    // Snapshot edit...
	ByteValue addEntry(Snapshot snapshot, SnapshotData entry, String command);
	/**
	 * Returns an ByteValue for the new entry, as addEntry does.
	 */
	ByteValue addProvinceEntry(Province initialProvince, SnapshotData entry, int playerId, String command);
	void removeSnapshot(Snapshot snapshot);

	void setProvinceOwner(Province initialProvince, Player player, int playerId);
	void setProvinceBorders(Province pivot, Player queued, Province[] selected, int highest, boolean innerFrame);
    void showSnapshot(Snapshot snapshot);
    void hideSnapshot(Snapshot snapshot);
    void selectSnapshot(Snapshot snapshot);
    void deselectSnapshot(Snapshot snapshot);
	void setEstate(Snapshot snapshot, Estate bot);
	void addEstate(Snapshot snapshot, Estate consequence);
	void addUnit(Snapshot snapshot, Unit bot);
	void renameSnapshot(Snapshot snapshot, String text);
	void freezeSnapshot(Snapshot snapshot);
	void thawSnapshot(Snapshot snapshot);

	// Message edit...
    void sendNotice(Player consoleNation, String feedback);
	void recordAction(Player sender, ActionKind actionKind, Record arg1, int arg2, Record arg3, int arg4, BuildingType arg5, BuildingType arg6, Player recipient, Snapshot snapshot, Province blocks);

	// TopicMessage edit...
	void applyMessage(TopicMessage consequence, boolean b);
	/**
	 * TopicMessage, Inquiry, Structure and Topic are applied through methods that share the same
	 * trailing boolean; only Structure also has a separate removal method.
	 */
	void applyInquiry(Inquiry consequence, boolean b);
	void applyStructure(Structure structure, boolean b);
	void removeStructure(Structure consequence);
	void applyTopic(Topic consequence, boolean b);

    void finishTurn(Player nationIndex);

    void beginTurn(Player nationIndex);

    void selectNation(Nation entry);



	// Undo:
	public boolean isBusy();
	/**
	 * BaseHandler reports busy only when this and isReadOnly both return true.
	 */
	public boolean isPaused();
	public boolean isReadOnly();

	/**
	 * Undo actions.
	 *
	 * @param callback to be executed when the operation completes.
	 * @param undoAll true to undo all actions.
	 */
	public void undo(Task callback, boolean undoAll);

	/**
	 * Returns an OrderQueue, the same type WorldState keeps as its input queue and replays in
	 * order when it rebuilds a world.
	 */
	public OrderQueue getInputHistory();

}
