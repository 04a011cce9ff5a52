package com.elvovex.lib.locale;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

public enum ToggleChoice {
	
	DEF                   (null               , "default[i18n]: default"),
	VAL_ON                (Boolean.TRUE       , "On[i18n]: On"),
	VAL_OF                (Boolean.FALSE      , "Off[i18n]: Off");

	
	/** the serializer. */
	public static final AbstractSerializer serializer = new ToggleChoiceType();
	
	public static ToggleChoice[] getChoices() {
		return choices;
	}
	
	/** the data stored with this item. */
	private final Boolean value;
	private final String label;
	/**
	 * Built once, so getChoices returns this same array on every call instead of a fresh copy from
	 * values().
	 */
	private static final ToggleChoice[] choices = values();
	
	/** private constructor. */
	private ToggleChoice(Boolean value, String label) {
		this.value = value;
		this.label = label;
	}
	
	public Boolean getValue() {
		return value;
	}
	
	public String valueToString() {
		if(value == null) {
			return null;
		} else {
			return value.toString();
		}
	}
	
	/** parses a string to retrieve the choice. */
	public static ToggleChoice parse(String s) {
		// default if empty...
		if(s == null || "".equals(s)) {
			return DEF;
		}
		// try to parse...
		try {
			// Boolean.valueOf maps "true" in any letter case to TRUE and every other text to
			// FALSE, so input like "yes" or "1" gives VAL_OF, not DEF.
			Boolean value = Boolean.valueOf(s);
			return fromBoolean(value);
		} catch(Exception e) {
			Log.debug("Cannot parse code for choice (we return DEFAULT).", e);
			return DEF;
		}
	}
	
	/** gets the choice for the given value. */
	public static ToggleChoice fromBoolean(Boolean value) {
		// default if empty...
		if(value == null) {
			return DEF;
		} else {
			// Unboxing cannot fail here because null was handled above.
			return value ? VAL_ON : VAL_OF;
		}
	}
	
	public String getLocalizedLabel(Locale locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		// Uses this package's Locale, not java.util.Locale, so the label follows the user or
		// application setting.
		return getLocalizedLabel(Locale.getDefault());
	}

}
