package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.app.input.vibration.Vibrator;

public class GdxVibrator extends Vibrator {

    @Override
    public void vibrate() {
        // Always vibrates for 2000 ms.
        Gdx.input.vibrate(2000);
    }

}
