package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.CampaignState;
import com.elvovex.lib.core.util.archive.ArchiveWriter;
import com.elvovex.lib.core.util.archive.BufferedSink;
import com.elvovex.lib.core.util.archive.StreamSink;
import com.elvovex.lib.boot.core.file.DataFile;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.refs.Resources;
import com.elvovex.lib.gear.ware.pack.PackHandle;

/**
 * Writes a campaign to a temp sibling file and only renames it over the target once the archive is
 * complete.
 */
class BundleSaveTask extends ScheduledWork {
	
    final ModuleLoader owner;
	final DataFile file;
	final Campaign bundleOutput;
	final Callback callback;
	
	BundleSaveTask(ModuleLoader owner, DataFile file, Campaign module, Callback callback) {
		this.owner = owner;
		this.file = file;
		this.bundleOutput = module;
		this.callback = callback;
	}

	@Override
	public void run() {
		ArchiveWriter writer = null;
		try {
			// create a writer to write the bundle data to a temp file
			DataFile temp = file.sibling(".temp");
			// Writing to a temp file first means a failure part way through never leaves a
			// truncated bundle at the real path.
			BufferedSink sink = new BufferedSink(new StreamSink(temp.openOutput()));
			writer = new ArchiveWriter(sink);
			
			// write scenario to output
			owner.writeScenario(bundleOutput, writer);

			// done and move temp file to actual file
			writer.finish(); writer = null;
			temp.renameTo(file);
			
			// and we're done...
			PackHandle handle = new PackHandle(owner, file, CampaignState.copyOf(bundleOutput));
			callback.succeed(handle);

		} catch (Exception ex) {
			// close writer just in case
			Resources.close(writer); writer = null;
			
			// done on error
			callback.fail(ex);
			Log.debug(ex, "Error saving bundle.");
		}
	}
}
