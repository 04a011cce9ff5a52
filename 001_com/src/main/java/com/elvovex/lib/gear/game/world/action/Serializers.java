package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.core.io.Serializer;
import com.elvovex.lib.core.io.VersionedSerializer;

/**
 * Bit pattern serializers for alters (actions).
 */
@Deprecated
final class Serializers {

    /**
     * Serializer used for the opaque value carried by a join alter.
     */
    final Serializer context;
    /**
     * Codec used to write and read the value carried by an exec alter.
     */
    final Codec helper;
	
	Serializers(Serializer context, Codec helper) {
		this.context = context;
		this.helper = helper;
	}

	/**
	 * Entry point for all alters; callers should go through this rather than the nested
	 * serializers, which assume their type index was already handled.
	 */
	VersionedSerializer getSerializer() {
		return this.baseSerializer;
	}
	
    /**
     * Field initializers run in declaration order, but each serializer only keeps a reference to
     * this owner, so reading sibling fields later at write or read time is fine.
     */
    private final VersionedSerializer baseSerializer = new BaseSerializer(this);
    final VersionedSerializer pairSerializer = new PairSerializer(this);
    final Serializer tupleSerializer = new TupleSerializer(this);
    final VersionedSerializer wrapperSerializer = new WrapperSerializer(this);
	
    final VersionedSerializer shapeSerializer = new ShapeSerializer(this);
    final VersionedSerializer entrySerializer = new EntrySerializer(this);
    final VersionedSerializer valueSerializer = new ValueSerializer(this);
    final VersionedSerializer emptySerializer = new EmptySerializer(this);
    final VersionedSerializer flagSerializer = new FlagSerializer(this);
    
}
