package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.CampaignState;
import com.elvovex.lib.io.ChunkedOutput;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.lifecycle.Closer;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/**
 * Writes a campaign to a temp sibling file and only renames it over the target once the archive is
 * complete.
 */
class BundleSaveTask extends ScheduledWork {
	
    final ModuleLoader owner;
	final StoredResource file;
	final Campaign bundleOutput;
	final Callback callback;
	
	BundleSaveTask(ModuleLoader owner, StoredResource file, Campaign module, Callback callback) {
		this.owner = owner;
		this.file = file;
		this.bundleOutput = module;
		this.callback = callback;
	}

	@Override
	public void run() {
		ChunkedOutput writer = null;
		try {
			// create a writer to write the bundle data to a temp file
			// (the folder of a stored resource is its getCopy())
			StoredResource temp = file.getCopy().getStoredChild(file.getName() + ".temp");
			// Writing to a temp file first means a failure part way through never leaves a
			// truncated bundle at the real path.
			// each part of the bundle goes out as one length-prefixed frame
			writer = new ChunkedOutput(new WrappingOutput(temp.getOutput()));
			
			// write scenario to output
			owner.writeScenario(bundleOutput, writer);

			// done and move temp file to actual file
			writer.close(); writer = null;
			temp.renameTo(file);
			
			// and we're done...
			PackHandle handle = owner.load(CampaignState.copyOf(bundleOutput), file);
			callback.succeed(handle);

		} catch (Exception ex) {
			// close writer just in case
			Closer.closeQuietly(writer); writer = null;
			
			// done on error
			callback.fail(ex);
			Log.debug(ex, "Error saving bundle.");
		}
	}
}
