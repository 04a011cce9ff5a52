/*
 * Adds no members; through Selectable it is also an IndexedModel.
 */
package com.elvovex.lib.demo.element;

public interface MultiSelectable extends Selectable {

}
