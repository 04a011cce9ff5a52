/*
 * Receives the finished include set for a map and builds a new game record from it with fixed
 * defaults. These are a placeholder title and comment, an 80 by 80 thumbnail filled with one
 * color, version 1, the host app's id and the standard level. The record goes to the outer
 * loader's callback. Load errors, and any exception wrapped as a localized one, go to the same
 * callback.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.GameRecord;
import com.elrefen.app.savegame.IncludeSet;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.util.data.Level;

class MapCreator extends ThreadSafeCallback {

	final ModuleIncludeLoader outer;

	MapCreator(ModuleIncludeLoader outer) {
		this.outer = outer;
	}

	@Override
	public void handleObject(Object object) {
		createMap((IncludeSet) object);
	}

	@Override
	public void handleFloat(float progress) {
	}

	@Override
	public void handleError(LocalizedException exception) {
		outer.callback.accept(exception);
	}

	public void createMap(IncludeSet includes) {
		// Catching every exception keeps a failure while building the record inside the callback
		// chain, where it is reported like any load error.
		try {
			String title = "My Map";
			String comments = "This is a map.";
			Pict thumbnail = Pict.fromBitmap(Bitmap.createFilled(80, 80, 0xff800000));
			Version version = new Version(1);
			String appId = AppHost.getInstance().getConfig().getAppId();
			Level level = Level.STANDARD;
			GameRecord record = GameRecord.create(
					outer.settings, version, appId, level, includes, outer.context, title, comments, thumbnail, 60, 40, false
			);
			outer.callback.accept(record);
		} catch (Exception exception) {
			outer.callback.accept(LocalizedException.wrap(exception));
		}
	}
}
