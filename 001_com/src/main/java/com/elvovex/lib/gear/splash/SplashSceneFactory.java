package com.elvovex.lib.gear.splash;

import com.elvovex.lib.gear.core.state.AppContext;
import com.elvovex.lib.gear.core.state.Settings;

/**
 * Shared context of the splash scenes.
 */
public final class SplashSceneFactory implements AppContext {

    /**
     * Shared by every splash scene; each scene info is built from this one instance.
     */
    public static final Settings settings = new Settings();
    
    /**
     * Private, so it is never created here; only the static settings are used.
     */
    private SplashSceneFactory() {
    }
    
    @Override
    public Settings getSettings() {
        return settings;
    }
    
    @Override
	public void dispose() {
	}

}
