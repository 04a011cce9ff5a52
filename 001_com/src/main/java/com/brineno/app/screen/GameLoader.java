package com.brineno.app.screen;

import com.elvovex.lib.gear.app.Completion;
import com.elvovex.lib.gear.app.StateInitializer;
import com.elvovex.lib.loader.LoaderStatus;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Runs once the splash scene's loads are done: starts loading the game's own assets (scene and
 * interface images, sounds, map images), with the weather effects on when shaders are supported.
 * The assets are bound into Music2 by the settings binder once they have loaded.
 */
final class GameLoader implements StateInitializer {

	final boolean shader;

	GameLoader(GameRunner runner, boolean shader) {
		this.shader = shader;
	}

	@Override
	public void initialize(ViewFactory screen, Completion resources) {
		RootLoader loader = RootLoader.create();
		new AssetLoader(new WeatherSettings(this.shader)).accept(loader.spawn());
		// The game's asset load is the loading process that the editor and the load state wait for.
		LoaderStatus.track(loader);
	}
}
