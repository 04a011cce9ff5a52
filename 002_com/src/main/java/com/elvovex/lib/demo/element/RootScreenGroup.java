/*
 * Adds no members to the inherited ScreenGroup and CompositeScreen contract.
 */
package com.elvovex.lib.demo.element;

public interface RootScreenGroup extends ScreenGroup {

}
