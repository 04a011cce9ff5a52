/*
 * Holds two pictures and applies reference counting and recycling to both together. create starts
 * both empty. The pair is stored through PairSerializer.
 */
package com.brineno.app.save;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * Holds a pair of pictures.
 */
public final class Pair
		implements RefCounted {

	/** Serializer for pairs. */
	public static final AbstractSerializer serializer = new PairSerializer();

	Picture2 first;
	Picture2 second;

	Pair() {
	}

	public static Pair create() {
		Pair pair;
		pair = new Pair();
		pair.setFirst(null);
		pair.setSecond(null);

		return pair;
	}

	public Picture2 getFirst() {
		return first;
	}

	public Picture2 getSecond() {
		return second;
	}

	public void setFirst(Picture2 first) {
		this.first = first;
	}

	public void setSecond(Picture2 second) {
		this.second = second;
	}

	/**
	 * Each reference-count change goes to both pictures, the first and then the second.
	 */
	@Override
	public void retain() {
		this.first.retain();
		this.second.retain();
	}

	@Override
	public void release() {
		this.first.release();
		this.second.release();
	}

	/**
	 * Unlike release, this recycles both pictures directly instead of adjusting their counts.
	 */
	public void dispose() {
		this.first.recycle();
		this.second.recycle();
	}

}
