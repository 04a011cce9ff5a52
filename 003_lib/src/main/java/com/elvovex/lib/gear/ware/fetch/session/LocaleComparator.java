/*
 * Orders Locale objects with nulls placed after non-null locales, and compares two non-null
 * locales with compareWith.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.locale.Locale;

import java.util.Comparator;

class LocaleComparator implements Comparator {

    public int compareLocales(Locale one, Locale two) {
        if (one == null) {
            if (two == null) {
                return 0;
            }
            return 1;

        } else {
            if (two == null) {
                return -1;
            }
            return one.compareWith(two);
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Casts both arguments to Locale.
        return compareLocales((Locale) o1, (Locale) o2);
    }

}
