package com.elvovex.lib.core.help;

import com.elvovex.lib.text2.RichText;

/**
 * Builds a help document when asked.
 */
public interface DocumentProvider {

	public RichText createDocument();

}
