package com.elvovex.lib.gear.game.director;

import com.elvovex.lib.base.ids.key.entry.Entry;

/**
 * Marker entry type that adds no members to Entry.
 */
public interface GearHandleBase extends Entry {
}
