package com.elvovex.lib.boot.page.write;

import com.elvovex.lib.io.Callback;
import com.elvovex.lib.io.OpReader;

/**
 * For each entry: read the leading part, forward it, then skip whatever the callback left unread.
 */
class WriteHandler implements Callback {

	final PageCallback callback;
	final PageWriter writer;
	
	WriteHandler(PageWriter writer, PageCallback callback) {
		this.writer = writer;
		this.callback = callback;
	}
	
	@Override
	public void accept(OpReader reader) {
		try {
			// read offset...
			int part = reader.readValue(writer.owner.index);
			
			// process...
			callback.process(reader, part);
			
			// we skip (effectively forwarding) the remainder of the data here...
			// note - this is important if the provided callback does not read *everything*
			reader.unwind();
		} catch (Exception e) {
			// Errors go to the callback instead of leaving accept.
			callback.fail(e);
		}
	}
	
}
