/*
 * Saves and restores a Player in two parts: a reference that is only the player's key, and a body
 * holding accounts, timing, nation, bonus maps, rate levels, inventory, the diplomacy link and
 * several nested objects. The writer emits every field in a fixed order, and the reader consumes
 * that same order, using the stream version to decide whether a later-added group is present or
 * takes a default. Links to players, provinces, records, nations and types are stored as keys and
 * resolved through the World passed as refs.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

final class RecordSerializer extends ExtendedObjectSerializer {
	
	@Override
	protected int getTag() {
		return 8;
	}

	/**
	 * Limits preallocation to between 0 and 128 while the read loop still runs the full stored
	 * count; a count of 5000 reserves 128 slots, and a count of -3 reserves none and the loop does
	 * not run.
	 */
	private static int initialCapacity(int count) {
		return Math.max(0, Math.min(count, 128));
	}

	/**
	 * Only the key is written, so the Player can be created before its body is read; readRecord
	 * reverses this.
	 */
	protected void writeRef(OpWriter out, World world, Player player) throws IoException {
		ByteValue.SERIALIZER.write(out, player.key);
	}
	
	/**
	 * Returns a Player that carries only its key; its other fields keep their defaults until
	 * readRecordInto fills them.
	 */
	protected Player readRecord(OpReader in, World world, int version) throws IoException {
		// create the player from its key
		Player player = new Player();
		player.key = (ByteValue)ByteValue.SERIALIZER.read(in);
		return player;
	}

	/**
	 * Nothing in the body labels a field, so the order here must match readRecordInto exactly; any
	 * shift makes every later value land in the wrong field.
	 */
	protected void writeRecord(OpWriter out, World world, Player player) throws IoException {
		UserId.serializer.write(out, player.account);
		UserId.serializer.write(out, player.pendingAccount);
		out.writeBoolean(player.active);
		// marks the version in which the following fields were added
		out.writeAltValue(4);
		CalendarTime.serializer.write(out, player.lastMove);
		out.writeLong(player.lastTurn);
		out.writeAltValue(1);
		out.writeBytes2(player.extraData);
		// data
		ByteValue.SERIALIZER.write(out, player.nation.getKey());
		out.writeAltValue(7);
		out.writeString(player.customName);
		out.writeAltValue(1);
		out.writeBoolean(player.alive);
		out.writeLong(player.deadline);
		// write successor
		ByteValue successor = player.successor != null ? player.successor.getKey() : null;
		ByteValue.SERIALIZER.write(out, successor);
		// write capital
		ByteValue capital = player.capital != null ? player.capital.getKey() : null;
		ByteValue.SERIALIZER.write(out, capital);
		// things
		out.writeInt(player.gold);
		out.writeInt(player.cash);
		// Each map entry is written as the record's key followed by the first element of its int[]
		// value; the defense, speed and range maps below use the same layout.
		out.writeInt(player.unitBonuses.size());
		for(int a = 0; a < player.unitBonuses.size(); a++) {
			Record record = (Record)player.unitBonuses.keyAt(a);
			ByteValue.SERIALIZER.write(out, record.getKey());
			out.writeInt(((int[])player.unitBonuses.get(record))[0]);
		}
		out.writeInt(player.baseBonus);
		out.writeInt(player.unitDefenses.size());
		for(int a = 0; a < player.unitDefenses.size(); a++) {
			Record record = (Record)player.unitDefenses.keyAt(a);
			ByteValue.SERIALIZER.write(out, record.getKey());
			out.writeInt(((int[])player.unitDefenses.get(record))[0]);
		}
		out.writeInt(player.unitSpeeds.size());
		for(int a = 0; a < player.unitSpeeds.size(); a++) {
			Record record = (Record)player.unitSpeeds.keyAt(a);
			ByteValue.SERIALIZER.write(out, record.getKey());
			out.writeInt(((int[])player.unitSpeeds.get(record))[0]);
		}
		out.writeInt(player.unitRanges.size());
		for(int a = 0; a < player.unitRanges.size(); a++) {
			Record record = (Record)player.unitRanges.keyAt(a);
			ByteValue.SERIALIZER.write(out, record.getKey());
			out.writeInt(((int[])player.unitRanges.get(record))[0]);
		}
		out.writeBoolean(player.ready);
		// codecs
		PercentLevel.serializer.write(out, player.taxRate);
		PercentLevel.serializer.write(out, player.scienceRate);
		PercentLevel.serializer.write(out, player.oldTaxRate);
		PercentLevel.serializer.write(out, player.oldScienceRate);
		// fleetCount and armyCount are interleaved with the rate levels, and the reader takes them
		// in the same interleaved positions.
		out.writeShort(player.fleetCount);
		PercentLevel.serializer.write(out, player.luxuryRate);
		out.writeShort(player.armyCount);
		out.writeAltValue(2);
		out.writeLong(player.lastBuildTurn);
		out.writeAltValue(1);
		out.writeAltValue(3);
		out.writeLong(player.lastSpyTurn);
		out.writeAltValue(1);
		// others stuff
		out.writeByte2(player.morale);
		out.writeInt(player.unitCounts.size());
		for(int a = 0; a < player.unitCounts.size(); a++) {
			Record record = (Record)player.unitCounts.keyAt(a);
			// Unlike the other maps, unitCounts may hold a null key; it is written as a null ByteValue
			// and read back as a null record.
			ByteValue.SERIALIZER.write(out, record != null ? record.getKey() : null);
			out.writeInt(((int[])player.unitCounts.get(record))[0]);
		}
		// A boolean flag comes before the optional key so the reader knows whether a key follows;
		// the diplomacy link further down uses the same pattern.
		if(player.pendingResearch != null) {
			out.writeBoolean(true);
			ByteValue.SERIALIZER.write(out, player.pendingResearch.getKey());
		} else {
			out.writeBoolean(false);
		}
		// The count written is the number of the world's types held in the inventory, so it
		// matches the keys written by the loop.
		int inventoryCount = 0;
		for(int a = 0; a < world.getInventCount(); a++) {
			if(player.inventory.contains(world.getInvent(a))) {
				inventoryCount++;
			}
		}
		out.writeInt(inventoryCount);
		// Keys follow the world's type order rather than the set's own order, and a type in the
		// set that is not among the world's types is not written.
		for(int a = 0; a < world.getInventCount(); a++) {
			BuildingType type = world.getInvent(a);
			if(player.inventory.contains(type)) {
				ByteValue.SERIALIZER.write(out, type.getKey());
			}
		}
		// diplomacy
		if(player.diplomacy != null) {
			out.writeBoolean(true);
			ByteValue.SERIALIZER.write(out, player.diplomacy.getKey());
		} else {
			out.writeBoolean(false);
		}
		// others
		Diplomacy.codec.write(out, world, player.militaryState);
		// militaryState, economy, stats and missions are each written by their own serializer with
		// the world as context, in the order readRecordInto reads them.
		Mailbox.SERIALIZER.write(out, world, player.economy);
		ResearchRules.serializer.write(out, world, player.stats);
		VisibilityTracker.serializer.write(out, world, player.missions);
		// version 5 additions
		out.writeAltValue(5);
		out.writeInt(player.warCount);
		out.writeInt(player.raidCount);
		out.writeLong(player.goldEarned);
		out.writeLong(player.goldSpent);
		// version 8 additions
		out.writeAltValue(8);
		// The version-8 field is written before the version-6 fields, and the reader checks its
		// versions in that same order, so swapping the two blocks would misalign the stream.
		out.writeLong(player.tributeTaken);
		// version 6 additions
		out.writeAltValue(6);
		// stuff
		out.writeLong(player.gainedTotal);
		out.writeLong(player.lossTotal);
		out.writeAltValue(1);
	}
	
	/**
	 * Each version-gated group is read only when the stream version is at least its guard number
	 * and is otherwise given a default. A version-3 stream reads lastBuildTurn and lastSpyTurn,
	 * but it gives lastMove null, lastTurn 0, customName null, and zero for the version-5, 6 and 8
	 * totals.
	 */
	protected void readRecordInto(OpReader in, World world, Player player, int version) throws IoException {
		// data
		player.account = (UserId)UserId.serializer.read(in);
		player.pendingAccount = (UserId)UserId.serializer.read(in);
		player.active = in.readBoolean();
		if (version >= 4) {
			player.lastMove = (CalendarTime)CalendarTime.serializer.read(in);
			player.lastTurn = in.readLong();
		} else {
			player.lastMove = null;
			player.lastTurn = 0l;
		}
		player.extraData = in.readBytes();
		// data
		player.nation = world.getNationByKey((ByteValue)ByteValue.SERIALIZER.read(in));
		if(version >= 7) {
			player.customName = in.readString();
		} else {
			player.customName = null;
		}
		player.alive = in.readBoolean();
		player.deadline = in.readLong();
		// read successor
		ByteValue successor = (ByteValue)ByteValue.SERIALIZER.read(in);
		player.successor = successor != null ? world.getPlayerByKey(successor) : null;
		// read capital
		ByteValue capital = (ByteValue)ByteValue.SERIALIZER.read(in);
		player.capital = capital != null ? world.getProvince2ByKey(capital) : null;
		player.gold = in.readInt();
		player.cash = in.readInt();
		int unitBonuses = in.readInt();
		// The map is rebuilt in stream order: each key is resolved to a Record through the world
		// and paired with a new one-element int array that receives the stored int.
		player.unitBonuses = new OrderedMap(initialCapacity(unitBonuses));
		for(int a = 0; a < unitBonuses; a++) {
			ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
			Record record = world.getMatter(key);
			player.unitBonuses.put(record, new int[1]);
			((int[])player.unitBonuses.get(record))[0] = in.readInt();
		}
		player.baseBonus = in.readInt();
		int unitDefenses = in.readInt();
		player.unitDefenses = new OrderedMap(initialCapacity(unitDefenses));
		for(int a = 0; a < unitDefenses; a++) {
			ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
			Record record = world.getMatter(key);
			player.unitDefenses.put(record, new int[1]);
			((int[])player.unitDefenses.get(record))[0] = in.readInt();
		}
		int unitSpeeds = in.readInt();
		player.unitSpeeds = new OrderedMap(initialCapacity(unitSpeeds));
		for(int a = 0; a < unitSpeeds; a++) {
			ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
			Record record = world.getMatter(key);
			player.unitSpeeds.put(record, new int[1]);
			((int[])player.unitSpeeds.get(record))[0] = in.readInt();
		}
		int unitRanges = in.readInt();
		player.unitRanges = new OrderedMap(initialCapacity(unitRanges));
		for(int a = 0; a < unitRanges; a++) {
			ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
			Record record = world.getMatter(key);
			player.unitRanges.put(record, new int[1]);
			((int[])player.unitRanges.get(record))[0] = in.readInt();
		}
		player.ready = in.readBoolean();
		// codecs
		player.taxRate = (PercentLevel)PercentLevel.serializer.read(in);
		player.scienceRate = (PercentLevel)PercentLevel.serializer.read(in);
		player.oldTaxRate = (PercentLevel)PercentLevel.serializer.read(in);
		player.oldScienceRate = (PercentLevel)PercentLevel.serializer.read(in);
		player.fleetCount = in.readShort();
		player.luxuryRate = (PercentLevel)PercentLevel.serializer.read(in);
		player.armyCount = in.readShort();
		if(version >= 2) {
			player.lastBuildTurn = in.readLong();
		} else {
			// Unlike the zero defaults of the later groups, these two turn fields default to -1
			// when the stream predates them.
			player.lastBuildTurn = -1l;
		}
		if(version >= 3) {
			player.lastSpyTurn = in.readLong();
		} else {
			player.lastSpyTurn = -1l;
		}
		// stats
		player.morale = in.readByte2();
		int counts = in.readInt();
		player.unitCounts = new OrderedMap(initialCapacity(counts));
		for(int a = 0; a < counts; a++) {
			ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(in);
			// A null key gives a null record without a world lookup, which matches how the writer
			// stores a null key.
			Record record = key != null ? world.getMatter(key) : null;
			player.unitCounts.put(record, new int[1]);
			((int[])player.unitCounts.get(record))[0] = in.readInt();
		}
		if(in.readBoolean()) {
			player.pendingResearch = world.getInvent((ByteValue)ByteValue.SERIALIZER.read(in));
		} else {
			player.pendingResearch = null;
		}
		int inventorySize = in.readInt();
		// Types are resolved by key through world.getInvent and added in stream order, which is
		// the world's type order used by writeRecord.
		player.inventory = new OrderedObjectSet(initialCapacity(inventorySize));
		for(int a = 0; a < inventorySize; a++) {
			BuildingType type = world.getInvent((ByteValue)ByteValue.SERIALIZER.read(in));
			player.inventory.add(type);
		}
		// diplomacy
		if(in.readBoolean()) {
			player.diplomacy = world.getNotificationByKey((ByteValue)ByteValue.SERIALIZER.read(in));
		} else {
			player.diplomacy = null;
		}
		// others
		player.militaryState = (Diplomacy)Diplomacy.codec.read(in, world);
		// setPlayer runs straight after decoding, before the remaining nested objects are read, so
		// militaryState points back at the Player being filled.
		player.militaryState.setPlayer(player);
		player.economy = (Mailbox)Mailbox.SERIALIZER.read(in, world);
		player.stats = (ResearchRules)ResearchRules.serializer.read(in, world);
		player.missions = (VisibilityTracker)VisibilityTracker.serializer.read(in, world);
		// version 5 additions
		if(version >= 5) {
			player.warCount = in.readInt();
			player.raidCount = in.readInt();
			player.goldEarned = in.readLong();
			player.goldSpent = in.readLong();
		} else {
			player.warCount = 0;
			player.raidCount = 0;
			player.goldEarned = 0l;
			player.goldSpent = 0l;
		}
		// version 8 additions
		if(version >= 8) {
			player.tributeTaken = in.readLong();
		} else {
			player.tributeTaken = 0l;
		}
		// any more stuff
		if (version >= 6) {
			player.gainedTotal = in.readLong();
			player.lossTotal = in.readLong();
		} else {
			player.gainedTotal = 0l;
			player.lossTotal = 0l;
		}
	}

	/**
	 * readBody fills a Player that the caller passes in, whereas readValue creates a new one from
	 * its key alone.
	 */
	@Override
	protected void readBody(OpReader in, Object refs, Object data, int version) throws IoException {
		readRecordInto(in, (World)refs, (Player)data, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object refs, Object data) throws IoException {
		writeRecord(out, (World)refs, (Player)data);
	}

	@Override
	protected Object readValue(OpReader in, Object refs, int version) throws IoException {
		return readRecord(in, (World)refs, version);
	}

	/**
	 * writeValue writes only the key through writeRef; writeBody writes the full field set through
	 * writeRecord.
	 */
	@Override
	protected void writeValue(OpWriter out, Object refs, Object data) throws IoException {
		writeRef(out, (World)refs, (Player)data);
	}
	
}
