package com.elvovex.lib.gear.ware.translate;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The various known translation APIs or engines.
 * 
 * @see TranslatorPool
 */
public abstract class TranslationType {
	
	private final String name;
	private final String displayName;
	
	protected TranslationType(String name, String displayName) {
		this.name = name;
		this.displayName = displayName;
	}
	
	/**
	 * The internal name for save purposes.
	 */
	public final String getName() {
		return name;
	}
	
	public final String getDisplayName() {
		return displayName;
	}
	
	/**
	 * A method to print a test string as translated using this type of
	 * translation engine.
	 * @param text The text to translate - such as "Hello"
	 */
	public final void printTranslation(String text) {
		BootController.debugTools.print(this.translate(text));
	}
	
	protected abstract String translate(String text);
	
	/**
	 * Returns the TranslateType for the given name or <code>null</code> if invalid name.
	 */
	public static TranslationType forName(String name) {
		// Names match case-insensitively and only against the engine types listed in
		// TypedTranslator.getTypes().
		if (name != null && !"".equals(name)) {
			for (int i = 0; i<TypedTranslator.getTypes().length; i++) {
				if (TypedTranslator.getTypes()[i].getName().equalsIgnoreCase(name)) {
					return TypedTranslator.getTypes()[i];
				}
			}
		}
		return null;
	}
	
	@Override
	public final int hashCode() {
		return super.hashCode();
	}
	
	/**
	 * Types are singletons, so identity comparison is used; hashCode stays identity-based to
	 * match.
	 */
	@Override
	public final boolean equals(Object object) {
		// use this = same!
		return this == object;
	}

	/**
	 * Returns the localized name of this translation type for the given locale.
	 */
	public final String getLocalizedName(Locale locale) {
		return Messages.translateIn(locale, displayName);
	}
	
	/**
	 * A text representation of this translation type. Prints in default locale.
	 */
	@Override
	public final String toString() {
		// Uses the localized display name, so the text depends on the default locale.
		return getLocalizedName(Locale.getDefault());
	}
	
}
