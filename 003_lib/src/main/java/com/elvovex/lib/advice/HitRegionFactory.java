/*
 * Makes a stateless factory whose getDirection returns HitRegion.DESCRIPTOR, the key HitRegion's
 * constructor looks up; create ignores its ViewFactory argument.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;

public class HitRegionFactory implements DirectionProvider {

	/**
	 * Creates a HitRegionFactory.
	 */
	public static HitRegionFactory create(ViewFactory factory) {
		return new HitRegionFactory();
	}
	
	@Override
	public final ComponentKey getDirection() {
		return HitRegion.DESCRIPTOR;
	}

}
