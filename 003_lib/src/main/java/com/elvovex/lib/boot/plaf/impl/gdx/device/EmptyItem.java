package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.elvovex.lib.boot.a.c.a.AbstractVibrateOption;

/**
 * Uses the base implementation without changes.
 */
public final class EmptyItem extends AbstractVibrateOption {

}
