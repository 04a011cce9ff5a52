package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.elvovex.lib.boot.control.tool.feature.AbstractVibration;

/**
 * Uses the base implementation without changes.
 */
public final class EmptyItem extends AbstractVibration {

}
