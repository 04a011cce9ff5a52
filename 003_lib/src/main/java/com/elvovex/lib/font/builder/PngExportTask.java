/*
 * Serves as the callback for loading a source bitmap and a BitmapFont. On success it has the owner
 * render a bitmap from both, writes that bitmap as a PNG to the path of fileHolder, and then
 * starts an asynchronous write of the font, whose result reaches errorCallback through
 * ExportDoneCallback2. Any exception from rendering or writing goes to errorCallback.fail, and so
 * does any reported load failure.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.image.ImageBitmap;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.a.e.text.BitmapFont;
import com.elvovex.lib.loader.ResultHolder;

import java.io.File;

import javax.imageio.ImageIO;

class PngExportTask extends VoidCallback {

	
	final ResultHolder sourceHolder;
	final ResultHolder rendererHolder;
	final StoredResource fileHolder;
	final VoidCallback errorCallback;
	final StoredResource doneListener;
	
	final FontGenerator owner;
	
	PngExportTask(final FontGenerator owner, ResultHolder sourceHolder, ResultHolder rendererHolder, StoredResource fileHolder, VoidCallback errorCallback, StoredResource doneListener) {
		this.owner = owner;
		this.sourceHolder = sourceHolder;
		this.rendererHolder = rendererHolder;
		this.fileHolder = fileHolder;
		this.errorCallback = errorCallback;
		this.doneListener = doneListener;
	}
	
	@Override
	public void succeed() {
		try {
			// Both holders must already contain values of the cast types when succeed runs, or the
			// cast throws and the error goes to errorCallback.
			Bitmap bitmap = owner.renderBitmap((Bitmap)sourceHolder.value, (BitmapFont)rendererHolder.value);
			
			// The PNG is written synchronously before the font write starts, so a failed image
			// write skips the font write and errorCallback receives only that exception.
			ImageIO.write(new ImageBitmap(bitmap, ScaleMode.SMOOTH, null, false).getImage(), "png", new File(fileHolder.getPath()));

			// also store bitmap font
			((BitmapFont)rendererHolder.value).writeAsync(new ExportDoneCallback2(this), doneListener);
			
		} catch (Exception e) {
			// failed to write...
			errorCallback.fail(e);
		}
	}
	
	@Override
	public void fail(Exception e) {
		// A failed load skips rendering and both writes.
		errorCallback.fail(e);
	}

}
