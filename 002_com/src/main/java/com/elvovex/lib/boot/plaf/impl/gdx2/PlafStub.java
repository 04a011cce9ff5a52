/*
 * A handle that only carries a name; the no-argument constructor leaves it null, and getName
 * returns whatever was given.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.elvovex.lib.boot.audio.AbstractHandle;

/**
 * An AbstractHandle that only carries a name.
 */
public final class PlafStub extends AbstractHandle {

	private final String name;

	public PlafStub() {
		this(null);
	}

	public PlafStub(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

}
