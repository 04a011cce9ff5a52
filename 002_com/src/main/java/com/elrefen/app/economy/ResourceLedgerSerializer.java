/*
 * Writes and reads a ResourceLedger on a stream, using the Game2 passed as context to turn stored
 * province and nation IDs back into objects. The written data holds the flags, the period, the
 * counters and the allocations, then holding and province entry sections that are always empty. On
 * reading, the stream revision decides which sections are present. When a section is absent or
 * stored as -1, init rebuilds the ledger from the game, and the holding and province sections are
 * read only to be skipped.
 */
package com.elrefen.app.economy;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.codec.util.OrderedMap;
import com.elvovex.lib.core.data.id.Id;
import com.elvovex.lib.core.data.id.IdPool;

/**
 * A serializer for a resource ledger that can be persisted to a stream.
 */
final class ResourceLedgerSerializer extends PairCodec {

	@Override
	protected int tag() {
		// readLedger receives this version and branches on it, so raising it needs matching
		// revision checks there.
		return 3; // format version
	}
	
  @Override
  protected void writeValue(OpWriter writer, Object context, Object value) throws IoException {
	  writeLedger(writer, (Game2)context, (ResourceLedger)value);
  }

  @Override
  protected Object readValue(OpReader reader, Object context, int version) throws IoException {
	  return readLedger(reader, (Game2)context, version);
  }

	/**
	 * Each map is written with its size first, or -1 when it is null, so the reader can tell an
	 * uninitialized ledger from an empty one.
	 */
	protected void writeLedger(OpWriter writer, Game2 game, ResourceLedger ledger) throws IoException {
		writer.writeAltValue(1);
		writer.writeBoolean(ledger.enabled);
		writer.writeBoolean(ledger.visible);
		
		writer.writeAltValue(3);
		writer.writeLong(ledger.period);
		// counters
		if (ledger.counters != null) {
			writer.writeInt(ledger.counters.size());
			for (int p=0; p<ledger.counters.size(); p++) {
				Province province = (Province)ledger.counters.keyAt(p);
				// Only IDs are stored, so reading needs a game that resolves the same province and
				// nation IDs.
				Id.CODEC.write(writer, province.getId());
				writer.writeLong(((long[])ledger.counters.get(province))[0]);
			}
		} else {
			writer.writeInt(-1);
		}
		// allocations
		if (ledger.allocations != null) {
			writer.writeInt(ledger.allocations.size());
			for (int p=0; p<ledger.allocations.size(); p++) {
				Province prov = (Province)ledger.allocations.keyAt(p);
				Id.CODEC.write(writer, prov.getId());
				OrderedMap nations = (OrderedMap)ledger.allocations.get(prov);
				writer.writeInt(nations.size());
				for (int n=0; n<nations.size(); n++) {
					Nation nat = (Nation)nations.keyAt(n);
					Id.CODEC.write(writer, nat.getId());
					writer.writeInt((Integer)nations.get(nat)); 
				}
			}
		} else {
			writer.writeInt(-1);
		}
		
		// holdings, always written empty
		writer.writeAltValue(1);
		// Two empty pools, each with a zero count, keep the layout that readLedger consumes.
		IdPool.CODEC.write(writer, null);
		writer.writeInt(0);
		IdPool.CODEC.write(writer, null);
		writer.writeInt(0);
		
		// province entries, always written empty
		writer.writeAltValue(2);
		// These four zero counts stand for the four province entry lists that are read from
		// revision 2 on.
		writer.writeInt(0);
		writer.writeInt(0);
		writer.writeInt(0);
		writer.writeInt(0);
		
		writer.writeAltValue(1);
	}
	
	
	protected ResourceLedger readLedger(OpReader reader, Game2 game, int revision) throws IoException 
	{
		ResourceLedger ledger = new ResourceLedger();
		ledger.enabled = reader.readBoolean();
		ledger.visible = reader.readBoolean();
		
		// Streams before revision 3 carry no period, counters or allocations, so init derives them
		// from the game.
		if (revision >= 3) {
			ledger.period = reader.readLong();
			
			int s1 = reader.readInt();
			if (s1 >= 0) {
				ledger.counters = new OrderedMap(s1);
				for (int p=0; p<s1; p++) {
					Province province = game.getProvinceById((Id)Id.CODEC.read(reader));
					ledger.counters.put(province, new long[] { reader.readLong() });
				}
			} else {
				ledger.init(game);
			}
			
			int s2 = reader.readInt();
			if (s2 >= 0) {
				ledger.allocations  = new OrderedMap(s2);
				for (int p=0; p<s2; p++) {
					Province prov = game.getProvinceById((Id)Id.CODEC.read(reader));
					int s3 = reader.readInt();
					OrderedMap nations = new OrderedMap(s3);
					ledger.allocations.put(prov, nations);
					for (int n=0; n<s3; n++) {
						nations.put(game.getNationById((Id)Id.CODEC.read(reader)), reader.readInt());
					}
				}
			} else {
				// init rebuilds both maps whenever allocations is null, so counters read just
				// above are replaced here too.
				ledger.init(game);
			}
		} else {
			ledger.init(game);
		}
		
		// holdings are read and discarded
		IdPool.CODEC.read(reader);
		int s1 = reader.readInt();
		for (int p=0; p<s1; p++) {
			Holding.SERIALIZER.read(reader, game);
		}
		
		IdPool.CODEC.read(reader);
		s1 = reader.readInt();
		for (int p=0; p<s1; p++) {
			Holding.SERIALIZER.read(reader, game);
		}
		
		if (revision >= 2) {
			// province entries are read and discarded
			s1 = reader.readInt();
			// Each entry is a province followed by a value; both are read and dropped.
			for (int p=0; p<s1; p++) {
				Province.SERIALIZER.read(reader);
				reader.readBoxedInt();
			}

			s1 = reader.readInt();
			for (int p=0; p<s1; p++) {
				Province.SERIALIZER.read(reader);
				reader.readNullableLong();
			}

			s1 = reader.readInt();
			for (int p=0; p<s1; p++) {
				Province.SERIALIZER.read(reader);
				reader.readBoxedInt();
			}
			
			s1 = reader.readInt();
			for (int p=0; p<s1; p++) {
				Province.SERIALIZER.read(reader);
				reader.readNullableLong();
			}
		}
		
		return ledger;
	}

}
