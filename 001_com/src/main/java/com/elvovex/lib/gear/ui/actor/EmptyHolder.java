/*
 * Declares no fields, constructors or methods of its own.
 */
package com.elvovex.lib.gear.ui.actor;

class EmptyHolder {

}
