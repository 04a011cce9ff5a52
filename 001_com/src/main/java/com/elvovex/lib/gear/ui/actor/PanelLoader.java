/*
 * Done callback for the panel sheet load. On success it gives the bitmap to a new PanelFactory for
 * disposal. It then cuts a header, two margin-wrapped shiny parts, a center tile and seven icons
 * from fixed sheet positions. Five screen providers that share these pieces are registered before
 * success is reported. Progress and failure pass through unchanged.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposables;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.ui.view.Environment;

final class PanelLoader extends ThreadSafeVoidCallback {
	
	final VoidCallback loader;
	final ResultHolder panel;
	
	PanelLoader(VoidCallback loader, ResultHolder panel) {
		this.loader = loader;
		this.panel = panel;
	}
	
	@Override
	public void onUpdate(float percent) {
		loader.update(percent);
	}

	@Override
	public void onSucceed() {
		PanelFactory factory = new PanelFactory();
		// panel.value must be a ScaleSettings; a failed cast throws before any provider is
		// registered.
		factory.actor = (ScaleSettings) panel.value;
		Disposables.add(factory);

		// The header and both shiny parts share the trailing arguments 0, 50 and false and differ
		// only in their first four numbers, which step along the sheet.
		HorizontalThreePart header = new HorizontalThreePart((ScaleSettings) panel.value, 0, 30, 31, 62, 0, 50, false);
		// Both shiny parts get the same margin wrapping, so they line up alike in every view.
		PaddedIcon shiny1 = GuiFactory.createMargin(new HorizontalThreePart((ScaleSettings) panel.value, 62, 98, 99, 109, 0, 50, false), -24, -8, 0, 0);
		PaddedIcon shiny2 = GuiFactory.createMargin(new HorizontalThreePart((ScaleSettings) panel.value, 109, 145, 146, 156, 0, 50, false), -24, -8, 0, 0);
		TiledImage center = new TiledImage((ScaleSettings) panel.value, 156, 0, 49, 16);
		Surface[] icons = new Surface[7];
		for (int i = 0; i < icons.length; i++) {
			// Every icon starts at the same origin and is 7 wider than the one before. Icon 0 is 7
			// wide and icon 6 is 7 times 7, or 49, the same width as the center tile.
			icons[i] = new TiledImage((ScaleSettings) panel.value, 156, 16, 7 * (1 + i), 16);
		}
		
		// All five providers receive the same surfaces and the same array object, in the same
		// argument order.
		Environment.DEFAULT.register(new FrameScreen(this, header, shiny1, shiny2, center, icons));
		Environment.DEFAULT.register(new GlowScreen(this, header, shiny1, shiny2, center, icons));
		Environment.DEFAULT.register(new ShadowScreen(this, header, shiny1, shiny2, center, icons));
		Environment.DEFAULT.register(new BorderScreen(this, header, shiny1, shiny2, center, icons));
		Environment.DEFAULT.register(new HighlightScreen(this, header, shiny1, shiny2, center, icons));
		
		// Reported only after all five providers are registered.
		loader.succeed();
	}

	@Override
	public void onFail(Exception exception) {
		loader.fail(exception);
	}
	
}
