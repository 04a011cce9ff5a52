/*
 * Scheduled work that writes one world file in the layout SignedPartLoader reads: signature bytes
 * and the digest in the first part, then the world in the second. It first passes the current time
 * to the world, writes everything to a ".temp" child of the target, and then moves that onto the
 * target before reporting success.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.refs.Resources;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.util.io.BufferedOutput;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.util.io.PartOutputStream;
import com.elvovex.lib.core.util.io.StreamOutput;
import com.elvovex.lib.gear.game.director.LegacyGearApi;

class WorldSaveTask extends ScheduledWork {
	
	final EndeavorLoader loader;
	final LegacyGearApi part;
	final StoredResource file;
	final Digest digest;
	final VoidCallback callback;
	
	WorldSaveTask(EndeavorLoader loader, LegacyGearApi part, StoredResource file, Digest digest, VoidCallback callback) {
		super();
		
		this.loader = loader;
		this.part = part;
		this.file = file;
		this.digest = digest;
		this.callback = callback;
	}
			
	@Override
	public void run() {
		OpWriter os = null;
		try {
			part.addListener(CalendarTime.currentTime());
			StoredResource temp = file.child(".temp");			
			os = new OpWriter(new BufferedOutput(new StreamOutput(temp.openOutput())));
			// first write signature
			os.write(loader.getSignature().getBytes());
			// then digest
			PartOutputStream gos = new PartOutputStream(os);
			loader.getPartStore().store(gos, digest);
			// Ending the digest part here makes the world land in the next part, which the reader
			// handles as step 1.
			gos.finishPart();
			// then world
			loader.getWorldStore().save(gos, part);
			// finally, close (make sure no errors occurred)
			os.close();
			// Cleared after a successful close so the catch block does not close the stream again
			// if moveTo fails.
			os = null;
			
			// now move the temp file to the target path
			temp.moveTo(file);
			// we are done!
			callback.succeed();
		} catch (Exception e) {
			// The move is only reached after the write and close succeed, so a failed write never
			// moves the temp file onto the target.
			Resources.close(os);
			os = null;
			callback.fail(e);
			Log.debug("Error saving world.", e);
		}
	}

}
