/*
 * Serializes a SpriteSet under tag 2. Write emits the base picture, then a flag for whether a
 * variant grid exists, then the grid's row and column counts and every picture in row-major order,
 * then loops and repeats. Read follows the same order. When the stored variant is below 2, read
 * sets both loops and repeats to true.
 */
package com.elrefen.app.model;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.pict.Pict;

import java.util.ArrayList;
import java.util.List;

final class SpriteSetCodec extends ObjectCodec {

	@Override
	protected int tag() {
		return 2;
	}
	
	protected void write(DataWriter out, SpriteSet set) {
		int count = 1;
		out.writeCount(count);
		
		Pict.CODEC.encode(out, set.base);
		if (set.variants != null) {
			out.writeBoolean(true);
			out.writeSmallInt(set.variants.length);
			// The column count comes from the first row, so a present grid needs at least one row,
			// and every row must hold that many pictures.
			out.writeSmallInt(set.variants[0].length);
			for (int i=0; i < set.variants.length; i++) {
				for (int j=0; j < set.variants[0].length; j++) {
					Pict.CODEC.encode(out, set.variants[i][j]);
				}
			}
		}
		else {
			out.writeBoolean(false);
		}

		// This 2 pairs with the variant >= 2 branch in read, which is where the two booleans below
		// are taken back.
		count = 2;
		out.writeCount(count);
		out.writeBoolean(set.loops);
		out.writeBoolean(set.repeats);

		count = 1;
		out.writeCount(count);		
	}

	protected SpriteSet read(StructuredReader in, int variant) throws LocalizedException {
		SpriteSet set = new SpriteSet();
		
		set.base = (Pict)Pict.CODEC.decode(in);			
		if (in.readBoolean()) {
			int rows = in.readInt();
			int columns = in.readInt();
			// Negative sizes are rejected; zero rows or zero columns give an empty grid.
			if (rows < 0 || columns < 0) {
				throw new LocalizedException("SpriteSet: invalid variant dimensions.");
			}
			List<Pict[]> rowList = new ArrayList<Pict[]>();
			for (int i=0; i < rows; i++) {
				List<Pict> row = new ArrayList<Pict>();
				for (int j=0; j < columns; j++) {
					row.add((Pict)Pict.CODEC.decode(in));
				}
				rowList.add(row.toArray(new Pict[row.size()]));
			}
			set.variants = rowList.toArray(new Pict[rowList.size()][]);
		}
		else {
			set.variants = null;
		}

		if (variant >= 2) {
			set.loops = in.readBoolean();
			set.repeats = in.readBoolean();
		}
		else {
			set.loops = true;
			set.repeats = true;
		}
		
		return set;
	}

	@Override
	protected Object readValue(StructuredReader in, int variant) throws LocalizedException {
		return this.read(in, variant);
	}

	@Override
	protected void writeValue(DataWriter out, Object set) {
		this.write(out, (SpriteSet) set);
	}
	
}
