package com.elvovex.lib.a.d.values;

/**
 * A LabelList labels the levels 0, 1, 2, ... by position. Negative levels
 * have no label. If larger levels are used, the last label will be reused.
 * 
 */
public final class LabelList implements IndexedLabels {

	private final String[] names;
	
	/**
	 * The array is kept as passed, not copied; an empty list has a count of zero and no levels.
	 */
	public LabelList(String... names) {
		this.names = names;
	}
	
	@Override
	public Level getLevel(int index) {
		if (index >= 0 && index < names.length) {
			return Level.of(index);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public String getLabel(Level level) {
		if (level != null) {
			return nameAt(level.getValue());
		} else {
			return null;
		}
	}
	
	/**
	 * Positions past the end reuse the last name, e.g. with three names position 7 gives names[2].
	 * An empty list throws here for any position of zero or more.
	 */
	private String nameAt(int position) {
		if (position < 0) {
			return null;
		} else if (position < names.length) {
			return names[position];
		} else {
			return names[names.length - 1];
		}
	}

	
}
