package com.elvovex.lib.progress.clock;

import com.elvovex.lib.markup.StyledSequence;

/**
 * A styled sequence that can animate its text as well as 
 * change its style during rendering.
 */
public interface Clock extends StyledSequence {
	
}
