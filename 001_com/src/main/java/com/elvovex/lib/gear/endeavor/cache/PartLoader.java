/*
 * Reads a multi-part endeavor stream part by part, using step to count the parts handled. The
 * first part must begin with the loader's signature bytes, and a mismatch reports success with a
 * null digest. Without verify, the digest follows in that first part and any later part fails.
 * With verify, the rest of the first part goes to the part store and the digest is read from the
 * second part.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.platform.file.Executor;
import com.elvovex.lib.core.util.io.PartHandler;
import com.elvovex.lib.core.util.io.PartInput;
import com.elvovex.lib.core.util.io.PartInputStream;

class PartLoader implements PartHandler<PartInput> {

	final EndeavorLoader loader;
	final Callback callback;
	final boolean verify;
	final Executor source;

	private int step;
	
	PartLoader(EndeavorLoader loader, Callback callback, boolean verify, Executor source) {
		this.loader = loader;
		this.callback = callback;
		this.verify = verify;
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
					for (int i = 0; i < loader.getSignature().getBytes().length; i++) {
						// Bytes are compared one by one, so a four-byte signature consumes the
						// part's first four bytes; a part that is too short throws into the catch
						// below.
						if (part.readByte() != loader.getSignature().getBytes()[i]) {
							// signature doesn't match
							callback.succeed(null);
							part.close();
							// Returning here skips the step increment, so step stays 0.
							return;
						}
					}
					
					// When verifying, the first part is only stored and nothing is
					// reported yet; the digest then comes from the second part.
					if (verify) {
						PartInputStream is = new PartInputStream(part);
						// -> store it
						loader.getPartStore().store(is);
					} else {
						PartInputStream is = new PartInputStream(part);
						Digest index = (Digest)loader.getPartStore().load(is);
						is.close();
						callback.succeed(index);
					}
					break;
				case 1:
					if (verify) {
						PartInputStream is = new PartInputStream(part);
						Digest index = (Digest)loader.getPartStore().load(is);
						is.close();
						callback.succeed(index);
					} else {
						part.close();
						callback.fail(new IoException("Too many parts returned: " + step));
					}
					break;
				default:
					part.close();
					callback.fail(new IoException("Too many parts returned: " + step));
					break;
			}
			
			// next step!
			step++;
		} catch (Exception e) {
			// Any exception fails the callback with the source named in the message, then closes
			// the part and ignores close errors.
			callback.fail(new IoException(e, "Error loading " + source));
			try {
				part.close();
			} catch (Exception e2) { /* ignored */ }
		}
	}

}
