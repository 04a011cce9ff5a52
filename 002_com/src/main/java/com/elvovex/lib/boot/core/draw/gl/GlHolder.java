/*
 * Declares an empty class with no fields, methods or state.
 */
package com.elvovex.lib.boot.core.draw.gl;

public class GlHolder {
}
