package com.elvovex.lib.a.h.f.plural;

/**
 * This is a simple pluralization formatting class.
 *
 */
public interface PluralFormat {
}
