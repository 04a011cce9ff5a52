package com.elvovex.lib.gear.ware.upload;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * STAND-IN for the game servers' map upload service (not in this tree): the service that takes a
 * bundle with its pictures and states which pictures it accepts. No such service answers here: it
 * accepts no pictures (none at least, none at most, no size), and every upload fails.
 */
public final class MapUploadService {

	private static final MapUploadService INSTANCE = new MapUploadService();

	private MapUploadService() {
	}

	public static MapUploadService get() {
		return INSTANCE;
	}

	/** The pictures an upload takes. */
	public PictureLimits getPictureLimits() {
		return new PictureLimits(0, 0, 0, 0);
	}

	/** Would upload the bundle (its file's bytes) with the given pictures. */
	public void upload(VoidCallback callback, PackHandle bundle, byte[] data, Picture2[] pictures) {
		callback.fail(new UnsupportedOperationException("Map upload not available (stand-in client)."));
	}

}
