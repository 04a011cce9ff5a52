/*
 * Receives each decoded entry's reader and part number, or a failure.
 */
package com.elvovex.lib.boot.page.write;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;

public interface PageCallback {

	public void process(OpReader reader, int part) throws IoException; 

	public void fail(Exception e);
	
}
