package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.gear.ware.action.NewLayerCommand;

/**
 * Receives the picture loaded from the first file dropped on LayerWindow (a document with a
 * picture) and adds it as a new layer on top, named after the file (like LayerBitmapLoadTask).
 */
class LayerImportHandler extends ThreadSafeCallback {

	final LayerWindow window;
	final StoredResource[] files;

	LayerImportHandler(LayerWindow window, StoredResource[] files) {
		this.window = window;
		this.files = files;
	}

	@Override
	public void onSucceed(Object response) {
		Bitmap bitmap = (Bitmap)response;
		if (bitmap == null) {
			Alerts.showMessage(Messages.translate("FilesInvalidETC[i18n]: Files invalid."));
			return;
		}
		// the new layer goes on top of the existing ones
		MovieFrame picture = window.owner.editor.document().getPicture();
		int index = (picture != null && picture.hasLayers()) ? picture.getLayers().getKeyframeCount() : 0;
		window.owner.editor.addCommand(new NewLayerCommand(index, StringUtil2.parentOf(files[0].getPath()), bitmap, false));
	}

	@Override
	public void onFail(Exception exception) {
		Alerts.showError(exception);
	}

}
