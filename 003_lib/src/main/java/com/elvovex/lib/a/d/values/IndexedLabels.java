package com.elvovex.lib.a.d.values;

/**
 * A numbered set of levels (0 to getCount() - 1), each with a label for display.
 */
public interface IndexedLabels {

	/** The default set: one level (0), labelled "Default". */
	public static final IndexedLabels DEFAULT = new LabelList("Default[i18n]: Default");

	/** The level at the index, or null if there is none. */
	public Level getLevel(int index);

	/** The number of levels. */
	public int getCount();

	/** The label of the level, or null for a null level. */
	public String getLabel(Level level);
}
