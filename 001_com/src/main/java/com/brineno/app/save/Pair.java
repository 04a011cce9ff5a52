package com.brineno.app.save;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.graphics.Picture;
import com.elvovex.lib.boot.refs.RefCounted;

/**
 * Holds a pair of pictures.
 */
public final class Pair
		implements RefCounted {

	/** Serializer for pairs. */
	public static final AbstractSerializer serializer = new PairSerializer();

	Picture first;
	Picture second;

	Pair() {
	}

	/**
	 * Both pictures start null; acquire, release and dispose then throw until both are set.
	 */
	public static Pair create() {
		Pair pair;
		pair = new Pair();
		pair.setFirst(null);
		pair.setSecond(null);

		return pair;
	}

	public Picture getFirst() {
		return first;
	}

	public Picture getSecond() {
		return second;
	}

	public void setFirst(Picture first) {
		this.first = first;
	}

	public void setSecond(Picture second) {
		this.second = second;
	}

	/**
	 * Each call goes to both pictures, so their reference counts move together.
	 */
	@Override
	public void acquire() {
		this.first.acquire();
		this.second.acquire();
	}

	@Override
	public void release() {
		this.first.release();
		this.second.release();
	}

	public void dispose() {
		this.first.dispose();
		this.second.dispose();
	}

}
