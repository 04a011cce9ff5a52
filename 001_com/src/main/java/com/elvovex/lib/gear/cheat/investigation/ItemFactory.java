/*
 * Creates a new ItemViewImpl bound to this factory on each styleAt call.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.bidi.ShapedText;

final class ItemFactory extends ShapedText {

    @Override
    public ItemView styleAt() {
        return new ItemViewImpl(this);
    }

}
