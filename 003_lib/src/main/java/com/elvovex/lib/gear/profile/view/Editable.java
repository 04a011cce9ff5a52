/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.elvovex.lib.gear.profile.view;

public interface Editable {

}
