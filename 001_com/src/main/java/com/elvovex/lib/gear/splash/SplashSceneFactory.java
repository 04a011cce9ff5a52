/*
 * Holds the static exporter that SplashScene uses to build its scene info; getName returns that
 * same object, and dispose does nothing.
 */
package com.elvovex.lib.gear.splash;

import com.elvovex.lib.text.export.TextExporter;
import com.elvovex.lib.text.export.RtfExporter;

/**
 * Shared context of the splash scenes.
 */
public final class SplashSceneFactory implements TextExporter {

    public static final RtfExporter settings = new RtfExporter();
    
    private SplashSceneFactory() {
    }
    
    @Override
    public RtfExporter getName() {
        return settings;
    }
    
    @Override
	public void dispose() {
	}

}
