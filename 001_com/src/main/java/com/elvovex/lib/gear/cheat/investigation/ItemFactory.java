package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.core.layout.page.Factory;

/**
 * Each call to create builds a new item view tied to this factory.
 */
final class ItemFactory extends Factory {

    @Override
    public ItemView create() {
        return new ItemViewImpl(this);
    }

}
