/*
 * Defines three vertical ground levels, each with a short label used for lookup and a message key
 * translated per locale for display. The cached constant array serves both the label search and
 * the serializer's ordinal decoding.
 */
package com.elrefen.app.board2;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum GroundLevel {

    UNDER("Under", "BelowGroundLevel[i18n]: Below Ground Level"),
    BASE("Base", "GroundLevel[i18n]: Ground Level"),
    UPPER("Upper", "AboveGroundLevel[i18n]: Above Ground Level"),
    ;

    public static final AbstractSerializer serializer = new GroundLevelSerializer();
    
    private String label;
    private String description;
    
    GroundLevel(String label, String description) {
        this.label = label;
        this.description = description;
    }

    // CACHE FOR VALUES
    
    private static final GroundLevel[] allValues = GroundLevel.values();

    /**
     * Returns the same as values() but doesn't
     * reallocate an array every time.
     */
    public static GroundLevel[] getValues() {
        return allValues;
    }

    // Label-related methods and data. //
    public final String getLabel() { return label; }

    /**
     * This is a case-insensitive linear scan, so "upper" returns UPPER. An unknown or null label
     * matches no constant and yields null, which callers must check for.
     */
    public static final GroundLevel fromLabel(String label) {
        for (int i = 0; i < getValues().length; i++) {
            if (getValues()[i].getLabel().equalsIgnoreCase(label)) {
                return getValues()[i];
            }
        }
        return null;
    }

    /**
     * The description field holds the message key, which is passed with the requested locale to
     * Messages.translateIn.
     */
    public String describe(Locale locale) {
        return Messages.translateIn(locale, description);
    }

    @Override
    public String toString() {
        return describe(Locale.getDefault());
    }

}
