/*
 * Vibrates the device through libGDX for 2000 milliseconds on each vibrate call.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.control.tool.feature.AbstractVibration;

public class GdxVibrator extends AbstractVibration {

    @Override
    public void vibrate() {
        Gdx.input.vibrate(2000);
    }

}
