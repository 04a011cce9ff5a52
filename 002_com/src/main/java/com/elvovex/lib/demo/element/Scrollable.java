/*
 * Adds no members beyond contains and the methods of ScreenElement.
 */
package com.elvovex.lib.demo.element;

public interface Scrollable extends HitTestable {

}
