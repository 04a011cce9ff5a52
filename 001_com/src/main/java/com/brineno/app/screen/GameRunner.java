/*
 * Splash screen that prepares resources and then hands over to a new Launcher as its next state.
 * createScreen checks the GL version, registers three 2048 by 1024 texture atlases through the
 * platform configuration and stores them with Music2, loads the menu and loading screens from two
 * separately spawned loaders, and returns a GameLoader told whether shaders are available.
 */
package com.brineno.app.screen;

import com.brineno.app.music.Music2;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.plaf.impl.AbstractConfiguration;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.StateInitializer;
import com.elvovex.lib.gear.loading.LoadScreen;
import com.elvovex.lib.gear.mainmenu.MenuScreen;
import com.elvovex.lib.gear.boot.splash.SplashScreen;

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
		// Shader support (an OpenGL 2.0 or later context) is read before loading so GameLoader can
		// be told about it.
		boolean shader = Gdx.graphics.getGLVersion().isVersionEqualToOrHigher(2, 0);
		
		// Only this first atlas goes through addAtlas with extra boolean flags; the other two use
		// newAtlas with size alone.
		Music2.setTitleMusic(((AbstractConfiguration) BootController.getPlaf()).addAtlas("Tile", 2048, 1024, true, true, false));
		Music2.setMenuMusic(((AbstractConfiguration) BootController.getPlaf()).newAtlas("Rend", 2048, 1024));
		Music2.setGameMusic(((AbstractConfiguration) BootController.getPlaf()).newAtlas("RendExt", 2048, 1024));
		
		MenuScreen.load(resources.spawn());		
		
		LoadScreen.show(resources.spawn());

		return new GameLoader(this, shader);
	}
}
