/*
 * Adds no members; it inherits both ScreenElement and SimpleScreen through CompositeScreen.
 */
package com.elvovex.lib.demo.element;

public interface ScreenGroup extends CompositeScreen {

}
