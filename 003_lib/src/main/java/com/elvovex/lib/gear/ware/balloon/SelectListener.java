/*
 * No-argument callback that CheckBox fires, through CheckBoxRelay, each time its panel applies a
 * change.
 */
package com.elvovex.lib.gear.ware.balloon;

public interface SelectListener {

    void onChange();

}
