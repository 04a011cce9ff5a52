/*
 * Completion callback for loading layer bitmaps. It adds one new-layer command per non-null bitmap
 * to the editor, hides the loading indicator, and reports the count as a notice, or shows an error
 * message when nothing was added. A failure logs the exception and then takes the same path, so
 * any results already filled in are still inserted.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.action.NewLayerCommand;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;

class LayerBitmapLoadTask extends ThreadSafeVoidCallback {
	
	// the parent that owns us
	final LayerOpenCallback owner;
	
	// the loaded images
	final ResultHolder[] layers;

	// the indicator
	final TextBlock loadingIndicator;
	
	LayerBitmapLoadTask(LayerOpenCallback owner, ResultHolder[] layers, TextBlock loadingIndicator) {
		super();
		this.owner = owner;
		this.layers = layers;
		this.loadingIndicator = loadingIndicator;
	}

	@Override
	public void onSucceed() {
		// insert new layers
		Timeline timeline = owner.owner.animation.callback.editor.document().getPicture().getLayers();
		// Counts the bitmaps that were added; a null result is skipped and not counted.
		int invalid = 0;
		// Index i in layers matches layerFiles[i] in the owner's owner.
		for (int i = 0; i < layers.length; i++) {
			Bitmap overlay = (Bitmap)layers[i].value;
			if (overlay != null) {
				// add overlay
				owner.owner.animation.callback.editor.addCommand(new NewLayerCommand(timeline.getKeyframeCount(), StringUtil2.parentOf(owner.owner.layerFiles[i].getPath()), 
						overlay, false));
				invalid++;
			}
		}

		// close loading indicator
		loadingIndicator.hide();
		// With three non-null bitmaps the notice shows a count of 3. With none, only the error
		// alert appears.
		if (invalid > 0) {
			// show success
			Session session = GameClient.getGame();
			// Without a game session no notice is shown, but the layers have already been added.
			if (session != null) {
				session.getState().showNotice((CharSequence) Messages.translateFormat("LayersAddedX[i18n]: Layers Added: {0}", invalid));
			}
		}
		else {
			// show error message
			Alerts.showMessage(Messages.translate("FilesInvalidETC[i18n]: Files invalid."));
		}
	}

	@Override
	public void onFail(Exception exception) {
		// The exception is logged first, then the success path runs, so the indicator is hidden
		// and any filled results are still added.
		Log.error(exception, "Error loading bitmaps.");
		
		// close loading indicator
		onSucceed();
	}

}
