/*
 * Adds no members; implementers need only contains plus ScreenElement's methods.
 */
package com.elvovex.lib.demo.element;

public interface Clickable extends HitTestable {

}
