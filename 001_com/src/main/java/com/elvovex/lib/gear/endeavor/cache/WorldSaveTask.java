package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.refs.Resources;
import com.elvovex.lib.boot.platform.file.FileRef;
import com.elvovex.lib.core.meta.version.Version;
import com.elvovex.lib.core.util.io.BufferedOutput;
import com.elvovex.lib.core.util.io.ByteOutput;
import com.elvovex.lib.core.util.io.PartOutputStream;
import com.elvovex.lib.core.util.io.StreamOutput;
import com.elvovex.lib.gear.game.director.LegacyGearApi;

/**
 * Writes signature, digest part and world to a ".temp" child first and only moves it onto the
 * target after a clean close, so a failed save never replaces the existing file.
 */
class WorldSaveTask extends DelayedAction {
	
	final EndeavorLoader loader;
	final LegacyGearApi part;
	final FileRef file;
	final Digest digest;
	final VoidCallback callback;
	
	WorldSaveTask(EndeavorLoader loader, LegacyGearApi part, FileRef file, Digest digest, VoidCallback callback) {
		super();
		
		this.loader = loader;
		this.part = part;
		this.file = file;
		this.digest = digest;
		this.callback = callback;
	}
			
	@Override
	public void run() {
		ByteOutput os = null;
		try {
			part.addListener(Version.current());
			FileRef temp = file.child(".temp");			
			os = new ByteOutput(new BufferedOutput(new StreamOutput(temp.openOutput())));
			// first write signature
			os.write(loader.getSignature().getBytes());
			// then digest
			PartOutputStream gos = new PartOutputStream(os);
			loader.getPartStore().store(gos, digest);
			// Ends the digest part so the world is written as the next part, matching the two
			// steps SignedPartLoader reads.
			gos.finishPart();
			// then world
			loader.getWorldStore().save(gos, part);
			// finally, close (make sure no errors occurred)
			os.close();
			// Cleared so the catch block does not close the stream a second time.
			os = null;
			
			// now move the temp file to the target path
			temp.moveTo(file);
			// we are done!
			callback.onDone();
		} catch (Exception e) {
			// The temp file is left behind on failure; the target file is untouched.
			Resources.close(os);
			os = null;
			callback.onError(e);
			Log.debug("Error saving world.", e);
		}
	}

}
