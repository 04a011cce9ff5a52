package com.brineno.app.screen;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.platform.Boot;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.StateInitializer;
import com.elvovex.lib.gear.loading.LoadScreen;
import com.elvovex.lib.gear.mainmenu.MenuScreen;
import com.elvovex.lib.gear.boot.splash.SplashScreen;

/**
 * Splash scene that loads fonts and menu assets, then hands off to GameLoader and finally to
 * Launcher.
 */
public final class GameRunner extends SplashScreen {
	public GameRunner(AbstractState parent) {
		super(parent);
	}

	@Override
	protected AbstractState createNextState() {
		return new Launcher();
	}

	@Override
	protected StateInitializer createScreen(RootLoader resources) {
		// Shader support is read before loading so GameLoader can be told about it.
		boolean shader = Boot.appContext.getDevice().hasShaders();
		
		Music2.setEffect01(Boot.fontReader.load("Tile", 2048, 1024, true, true, false));
		Music2.setEffect02(Boot.fontReader.load("Rend", 2048, 1024));
		Music2.setEffect03(Boot.fontReader.load("RendExt", 2048, 1024));
		
		// Menu assets are loaded before the load screen is shown from the same assets.
		MenuScreen.load(resources.getAssets());		
		
		LoadScreen.show(resources.getAssets());

		return new GameLoader(this, shader);
	}
}
