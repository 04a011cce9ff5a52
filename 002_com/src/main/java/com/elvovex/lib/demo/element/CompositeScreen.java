/*
 * Joins ScreenElement and SimpleScreen, both Pages, adding no methods itself.
 */
package com.elvovex.lib.demo.element;

public interface CompositeScreen extends ScreenElement, SimpleScreen {

}
