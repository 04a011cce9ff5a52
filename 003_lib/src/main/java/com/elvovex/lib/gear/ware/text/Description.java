package com.elvovex.lib.gear.ware.text;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

/**
 * The base implementation of a description.
 * <ul>
 * <li>{@link #isEnabled()} tells if the description is enabled.</li>
 * <li>{@link #isComplete()} tells if the progress reached the total.</li>
 * <li>{@link #getSuffix()} returns a suffix to the description (or null if just the base text).</li>
 * <li>{@link #getText()} returns the descriptive text.</li>
 * </ul>
 */
public abstract class Description {

	/**
	 * Fields nothing here ever sets; subclasses cannot reach them because they are private.
	 */
	private boolean enabled;
	
	private String key;
	private int progress, total;
	
	private CharSequence cachedText;
	private Locale cachedSource;
	
	public final boolean isEnabled() {
		return enabled;
	}
	
	public final boolean isComplete() {
		// With progress and total both 0, this is true, so an empty description counts as
		// complete.
		return progress >= total;
	}
	
	/**
	 * Returnes a suffix for the description (or null if there is none).
	 */
	protected String getSuffix() {
		return null;
	}
	
	public final CharSequence getText() {
		// the text is rebuilt whenever the locale changed
		Locale curLocale = Locale.getDefault();
		// Compared by reference, so a Locale that is equal but a different object still rebuilds
		// the text. The cache starts empty, so the first call always builds.
		if (curLocale != cachedSource) {
			// get suffix
			String suffix = getSuffix();
			if (suffix != null) {
				// we make the suffix bold
				suffix = StringUtil.bold(suffix);
			}
			
			// set description
			cachedSource = curLocale;
			// The locale is stored before the text is built. If the formatting throws, later calls
			// return the old cached text instead of trying again.
			cachedText = StringUtil.format(Messages.translateFormat(key, suffix));
		}

		return cachedText;
	}
	
	@Override
	public final String toString() {
		return getText().toString();
	}
	
}
