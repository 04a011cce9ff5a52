/*
 * Runs as the next step after MenuScreen.load. It takes the seven result holders filled by the
 * image loads and builds a MenuScreen with a file-backed MenuBackground and a background widget
 * over an empty surface. It then copies each loaded image in, cuts the knob and dial icon strips
 * into 48x48 tiles, and registers the finished screen under MenuScreen.TYPE.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.background.BackgroundImage;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.RefreshRegistry;

final class MenuScreenTask extends ThreadSafeTask {

	final private ResultHolder logo;
	final private ResultHolder headBackground;
	final private ResultHolder mainBackground;
	final private ResultHolder knob;
	final private ResultHolder knobIcon;
	final private ResultHolder dial;
	final private ResultHolder dialIcon;
	
	MenuScreenTask(ResultHolder logo, ResultHolder headBackground, ResultHolder mainBackground, ResultHolder knob, ResultHolder knobIcon, ResultHolder dial, ResultHolder dialIcon) {
		this.logo = logo;
		this.headBackground = headBackground;
		this.mainBackground = mainBackground;
		this.knob = knob;
		this.knobIcon = knobIcon;
		this.dial = dial;
		this.dialIcon = dialIcon;
	}

	@Override
	public void onComplete() {
		// aggregate...
		MenuScreen menuScreen = new MenuScreen();

		// convert image
		menuScreen.background = new MenuBackground(this, BootController.listenerFacade.resolve("scn_menu_bg.jpg", true), GuiFactory.createEmpty());
		// The widget background wraps only an empty surface and has no file handle.
		menuScreen.backgroundWidget = new BackgroundImage(GuiFactory.createEmpty());
		// Each bitmap's value must be an ScaleSettings, otherwise the cast throws.
		menuScreen.logo = (ScaleSettings)logo.value;
		menuScreen.headBackground = (ScaleSettings)headBackground.value;
		menuScreen.mainBackground = (ScaleSettings)mainBackground.value;
		menuScreen.knob = (ScaleSettings)knob.value;
		menuScreen.knobIcon = (ScaleSettings)knobIcon.value;
		menuScreen.dial = (ScaleSettings)dial.value;
		menuScreen.dialIcon = (ScaleSettings)dialIcon.value;

		// slice the icon strips into 48x48 tiles
		final int w = 48;
		final int h = 48;
		// The tile count is the width divided by 48, rounded down. A 200-pixel strip gives 4 tiles
		// at x 0, 48, 96 and 144, and the last 8 columns are unused; a strip narrower than 48
		// gives an empty array.
		final int count1 = menuScreen.knobIcon.getWidth() / w;
		menuScreen.knobTiles = new Surface[count1];
		for (int i = 0; i < count1; i++) {
			menuScreen.knobTiles[i] = new TiledImage(menuScreen.knobIcon, i * w, 0, w, h);
		}
		final int w2 = 48;
		final int h2 = 48;
		final int count2 = menuScreen.dialIcon.getWidth() / w2;
		menuScreen.dialTiles = new Surface[count2];
		for (int i = 0; i < count2; i++) {
			menuScreen.dialTiles[i] = new TiledImage(menuScreen.dialIcon, i * w2, 0, w2, h2);
		}
		
		// Registration comes last, so the registry receives the screen only once every field,
		// including the tile arrays, has been set.
		RefreshRegistry.register(MenuScreen.TYPE, menuScreen);
	}
	
}
