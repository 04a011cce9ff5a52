package com.elvovex.lib.escape;

/**
 * One tag of a tag syntax (see Escaper): its name, a description for the help pages, and whether
 * it stands alone (no closing tag, e.g. a line break or an icon).
 */
public final class WrapOptions {

	private final String name;
	private final String description;
	private final boolean single;

	/** A tag that takes a closing tag. */
	public WrapOptions(String name, String description) {
		this(name, description, false);
	}

	/** A tag; single is true for a tag that takes no closing tag. */
	public WrapOptions(String name, String description, boolean single) {
		this.name = name;
		this.description = description;
		this.single = single;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/** True for a tag that takes no closing tag. */
	public boolean isSingle() {
		return single;
	}

	@Override
	public String toString() {
		return name;
	}
}
