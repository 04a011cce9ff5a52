/*
 * Reads a signed world file part by part, using step to count parts. The first part must start
 * with the signature bytes, or the load fails with an IoException, and its remainder goes to the
 * part store. The second part is loaded by the world store and delivered as a LegacyGearApi. A
 * third part is an error.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.platform.file.Executor;
import com.elvovex.lib.core.util.io.PartHandler;
import com.elvovex.lib.core.util.io.PartInput;
import com.elvovex.lib.core.util.io.PartInputStream;
import com.elvovex.lib.gear.game.director.LegacyGearApi;

/**
 * A callback to load a signed endeavor part.
 */
class SignedPartLoader implements PartHandler<PartInput> {

	final EndeavorLoader loader;
	final Callback callback;
	final Executor source;

	private int step;
	
	SignedPartLoader(EndeavorLoader loader, Callback callback, Executor source) {
		this.loader = loader;
		this.callback = callback;
		this.source = source;
		
		step = 0;
	}

	/* (non-Javadoc)
	 * @see com.elvovex.lib.core.util.io.PartHandler#handlePart(java.lang.Object)
	 */
	@Override
	public void handlePart(PartInput part) {
		try {
			switch (step) {
				case 0:
					// validate signature.
					// must match signature!
					for (int i=0; i < loader.getSignature().getBytes().length; i++) {
						if (part.readByte() != loader.getSignature().getBytes()[i]) {
							// signature doesn't match
							callback.fail(new IoException("Signature does not match."));
							part.close();
							// The step is not advanced on a mismatch.
							return;
						}
					}
					
					// store it
					PartInputStream is = new PartInputStream(part);
					loader.getPartStore().store(is);
					break;
				case 1:
					is = new PartInputStream(part);
					// The cast requires the world store to return a LegacyGearApi; any other type
					// throws into the catch below.
					LegacyGearApi gearApi = (LegacyGearApi)loader.getWorldStore().load(is);
					is.close();
					// call callback
					callback.succeed(gearApi);
					break;
				default:
					part.close();
					callback.fail(new IoException("Too many parts returned."));
					break;
			}
			
			// next step!
			step++;
		} catch (Exception e) {
			// Unlike PartLoader, this closes the part before failing the callback.
			try {
				part.close();
			} catch (Exception e2) { /* ignored */ }
			
			callback.fail(new IoException(e, "Error loading " + source));
		}
	}

}
