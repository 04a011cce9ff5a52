/*
 * Holds one instance of each action serializer, plus the context and helper serializers they
 * delegate to. This gives them a common owner through which they find one another. getSerializer
 * exposes the top-level BaseSerializer, which dispatches to the rest.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Bit pattern serializers for alters (actions).
 */
@Deprecated
final class Serializers {

    final AbstractSerializer context;
    final Codec helper;
	
	Serializers(AbstractSerializer context, Codec helper) {
		this.context = context;
		this.helper = helper;
	}

	AbstractSerializer getSerializer() {
		return this.baseSerializer;
	}
	
    /**
     * Field initializers run before the constructor body, so context and helper are still null at
     * this point. The sub-serializers only keep the reference and read those fields later, during
     * write and read.
     */
    private final AbstractSerializer baseSerializer = new BaseSerializer(this);
    final AbstractSerializer pairSerializer = new PairSerializer(this);
    final AbstractSerializer tupleSerializer = new TupleSerializer(this);
    final AbstractSerializer wrapperSerializer = new WrapperSerializer(this);
	
    final AbstractSerializer shapeSerializer = new ShapeSerializer(this);
    final AbstractSerializer entrySerializer = new EntrySerializer(this);
    final AbstractSerializer valueSerializer = new ValueSerializer(this);
    final AbstractSerializer emptySerializer = new EmptySerializer(this);
    final AbstractSerializer flagSerializer = new FlagSerializer(this);
    
}
