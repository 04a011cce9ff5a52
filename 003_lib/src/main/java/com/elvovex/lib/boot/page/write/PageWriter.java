/*
 * Writer that encodes values into a page, each page beginning with its handle's part index, and
 * then replays them. process ends the block, decodes the page, passes each entry to the callback
 * and resets the page. Plain flush and close always throw.
 */
package com.elvovex.lib.boot.page.write;

import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.boot.page.Page;
import com.elvovex.lib.boot.exception.IoException;

import lombok.SneakyThrows;

public final class PageWriter extends OpWriter {

	private final Page page;
	final PageHandle owner;
	
	PageWriter(PageHandle owner, Page page) {
		// The output wraps the page, so everything written, starting with the index, lands in the
		// page.
		super(new DataWriter(new WrappingOutput(page)));

		this.owner = owner;
		
		// write the offset first...
		writeValue(owner.index);
		
		this.page = page;
	}
	
	@Override
	@SneakyThrows
	public void flush() {
		throw new IoException("flush() is not permitted. Use close(Processor) instead.");
	}
	
	@Override
	@SneakyThrows
	public void close() {
		throw new IoException("close() is not permitted. Use close(Processor) instead.");
	}
	
	public void process(PageCallback callback) {
		try {
			// flush all output
			endBlock();
			
			// decode the page and forward each entry to the callback
			OpReader.decode(page, new WriteHandler(this, callback));
			
			// reset... we are done
			page.reset();
		} catch (Exception e) {
			// A failure in ending the block, decoding or resetting goes to the callback instead of
			// the caller.
			callback.fail(e);
		}
	}
	
}
