package com.elvovex.lib.demo.element;

/**
 * Extends only the simple page, never the element contract.
 */
public interface EmptyScreen extends SimpleScreen {

	// empty has no screen element functionality

}
