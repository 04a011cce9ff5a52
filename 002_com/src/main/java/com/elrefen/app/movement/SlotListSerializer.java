/*
 * Saves and loads a Bin. The partitions array is written as its length, then each entry's ground
 * kind and three flags, followed by five scalar fields. read creates a SlotFlags for each entry
 * and fills its package-private fields in the same order. readValue and writeValue cast the
 * generic game and value to Game and Bin.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game;
import com.elrefen.app.board2.GroundLevel;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class SlotListSerializer extends PairCodec {
  @Override protected int tag() { return 1; }

  protected void write(DataWriter out, Game g2, final Bin o) {
    out.writeCount(1);
    // The length comes first so read can allocate the partitions array before reading the entries.
    out.writeSmallInt(o.partitions.length);
    for (int i = 0; i < o.partitions.length; i++) {
      // Each partition takes four values in a fixed order: ground kind, then allowA, allowB and
      // allowC.
      GroundLevel.serializer.write(out, o.partitions[i].kind);
      out.writeBoolean(o.partitions[i].allowA);
      out.writeBoolean(o.partitions[i].allowB);
      out.writeBoolean(o.partitions[i].allowC);

    }
    // The scalar fields follow the partitions and must be read in this same order.
    out.writeSmallInt(o.maxHostable);
    out.writeSmallInt(o.actionPointsMod);
    out.writeBoolean(o.flag);
    out.writeSmallInt(o.range);
    out.writeSmallInt(o.cost);
  }

  protected Bin read(StructuredReader in, Game g2, int v) throws LocalizedException {
    Bin o = new Bin();
    o.partitions = new SlotFlags[in.readInt()];
    for (int i = 0; i < o.partitions.length; i++) {
      // Fills the fields directly through the package-private constructor, which yields the same
      // state as SlotFlags.of.
      o.partitions[i] = new SlotFlags();
      o.partitions[i].kind = (GroundLevel) GroundLevel.serializer.read(in);
      o.partitions[i].allowA = in.readBoolean();
      o.partitions[i].allowB = in.readBoolean();
      o.partitions[i].allowC = in.readBoolean();
    }
    // Reads back the scalars in the order of write: maxHostable, actionPointsMod, flag, range,
    // cost.
    o.maxHostable = in.readInt();
    o.actionPointsMod = in.readInt();
    o.flag = in.readBoolean();
    o.range = in.readInt();
    o.cost = in.readInt();
    return o;
  }


	@Override
	protected Object readValue(final StructuredReader in, final Object game,
															final int version) throws LocalizedException  {
		return read(in, (Game) game, version);
	}


	@Override
	protected void writeValue(final DataWriter out, final Object game,
														final Object value) {
		write(out, (Game) game, (Bin) value);
	}
}
