package com.elrefen.app.economy;

import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.core.data.format.NumberFormats;
import com.elvovex.lib.core.data.id.Id;
import com.elvovex.lib.core.data.id.api.Identifiable;

/**
 * Kept only so that holding sections in saved ledgers can still be read and skipped.
 */
@Deprecated
public final class Holding implements Identifiable {

	/**
	 * A serializer for a holding that can be persisted to a stream.
	 */
	public static final PairCodec SERIALIZER = new HoldingSerializer();	
	
	/**
	 * The holding ID. 
	 */
	o_placeholder_removed id;
	
}
