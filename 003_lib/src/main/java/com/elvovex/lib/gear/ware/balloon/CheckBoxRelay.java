/*
 * Applicable that CheckBox registers on its panel. Each apply is forwarded to the CheckBox's
 * SelectListener and does nothing when none is set.
 */
package com.elvovex.lib.gear.ware.balloon;

class CheckBoxRelay implements Applicable {

    final com.elvovex.lib.gear.ware.balloon.CheckBox owner;

    CheckBoxRelay(com.elvovex.lib.gear.ware.balloon.CheckBox owner) {
        this.owner = owner;
    }

    @Override
    public void apply() {
        if (owner.listener != null) {
            owner.listener.onChange();
        }
    }
}
