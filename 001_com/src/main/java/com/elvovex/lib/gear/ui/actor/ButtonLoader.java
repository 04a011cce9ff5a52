/*
 * Done callback for the button sheet load. On success it gives the bitmap to a new ButtonFactory
 * for disposal and cuts the sheet into five equal strips. It then registers three screen providers
 * that share those strips and reports success. Progress and failure are forwarded unchanged.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposables;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.ui.view.Environment;

final class ButtonLoader extends ThreadSafeVoidCallback {
	
	final VoidCallback callback;
	final ResultHolder bitmap;
	
	ButtonLoader(VoidCallback callback, ResultHolder bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void onUpdate(float percent) {
		callback.update(percent);
	}
	
	@Override
	public void onSucceed() {
		ButtonFactory factory = new ButtonFactory();
		factory.actor = (ScaleSettings) bitmap.value;
		// Handing the bitmap to the factory ties its release to the shared disposables list
		// instead of to this callback.
		Disposables.add(factory);
		
		// the sheet holds five equally wide images side by side
		int swidth = ((ScaleSettings) bitmap.value).getWidth() / 5;
		int sheight = ((ScaleSettings) bitmap.value).getHeight();
				
		// Each strip starts at its index times swidth. For a 500 pixel wide sheet, swidth is 100
		// and the strips start at x 0, 100, 200, 300 and 400. Integer division drops any
		// remainder, so a 503 pixel sheet leaves its last 3 columns outside every strip.
		TiledImage start = new TiledImage((ScaleSettings) bitmap.value, 0 * swidth, 0, swidth, sheight);
		TiledImage middle = new TiledImage((ScaleSettings) bitmap.value, 1 * swidth, 0, swidth, sheight);
		TiledImage end = new TiledImage((ScaleSettings) bitmap.value, 2 * swidth, 0, swidth, sheight);
		TiledImage left = new TiledImage((ScaleSettings) bitmap.value, 3 * swidth, 0, swidth, sheight);
		TiledImage right = new TiledImage((ScaleSettings) bitmap.value, 4 * swidth, 0, swidth, sheight);

		// All three providers receive the same five TiledImage objects, in the same order.
		Environment.DEFAULT.register(new ButtonScreen1(this, start, middle, end, left, right));
		Environment.DEFAULT.register(new ButtonScreen2(this, start, middle, end, left, right));
		Environment.DEFAULT.register(new ButtonScreen3(this, start, middle, end, left, right));
		
		// Reported only after all three providers are registered.
		callback.succeed();
	}

	@Override
	public void onFail(Exception exception) {
		callback.fail(exception);
	}
	
}
