package com.elvovex.lib.font.builder;

import com.elvovex.lib.boot.handle.MutableResource;

/**
 * Owner of the font builder's actions (written from its callers; the tool window itself was not
 * shipped): the file the Save* actions store the builder configuration to, and the preview's
 * scroll and size offsets.
 */
class FontGenerator {

	/** Where the Save* actions store the builder configuration. */
	MutableResource configFile;
	
	/** Vertical scroll of the preview, in tenths of a pixel. */
	int scrollOffset;
	
	/** Size nudge of the preview, changed by one per '+' or '-' key press. */
	int sizeOffset;
	
	FontGenerator(MutableResource configFile) {
		this.configFile = configFile;
	}

}
