package com.elvovex.lib.boot.card;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The product recurrence.
 */
public enum ProductType {

    /**
     * Consumable product (can be purchased over and over again).
     */
    CONSUMABLE('C', "Consumable[i18n]: Consumable"),

    /**
     * Consumable-not product (can only be purchased once).
     */
    CONSUMABLE_NOT('P', "Possessable[i18n]: Possessable"),

    ;

    /** Standard serializer. */
    public static final AbstractSerializer serializer = new ProductTypeSerializer();

    /**
     * A one-character code is what gets serialized; each constant needs a unique code.
     */
    final char code;
    private final String label;

    ProductType(char code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns all enum values (without the overhead of a new array).
     */
    private static final ProductType[] allValues = values();
    public static ProductType[] values3() {
        return allValues;
    }

    /**
     * Returns the code for this product type.
     */
    public char getCode() {
        return code;
    }

    /**
     * Returns the matching product type for the given code.
     */
    public static ProductType fromCode(char code) {
        for (int i=0; i<values3().length; ++i) {
            if (values3()[i].getCode() == code) return values3()[i];
        }
        // Returns null for an unknown code.
        return null;
    }

    /**
     * Returns the name of this product type for the given locale.
     *
     * @param locale The target locale.
     */
    public String toString(Locale locale) {
        return Messages.translateIn(locale, label);
    }

    @Override
    public String toString() {
        return toString(Locale.getDefault());
    }

}
