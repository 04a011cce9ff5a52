/*
 * Receives each non-null loaded Toon together with the StoredResource it came from.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Toon;

public interface ContentHandler {

	void accept(Toon content, StoredResource file);
	
}
