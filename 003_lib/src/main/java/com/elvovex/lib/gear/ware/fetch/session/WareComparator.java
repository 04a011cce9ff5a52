package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.gear.ware.article.TranslationKey;

import java.util.Comparator;

/**
 * Orders the translation keys of a ware session's page by their text; null keys and null texts
 * sort last.
 */
class WareComparator implements Comparator {

    public int compareKeys(TranslationKey one, TranslationKey two) {
        String first = (one != null) ? one.getText() : null;
        String second = (two != null) ? two.getText() : null;
        if (first == null) {
            return (second == null) ? 0 : 1;
        } else if (second == null) {
            return -1;
        }
        return first.compareTo(second);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Throws ClassCastException for anything that is not a TranslationKey or null.
        return compareKeys((TranslationKey) o1, (TranslationKey) o2);
    }

}
