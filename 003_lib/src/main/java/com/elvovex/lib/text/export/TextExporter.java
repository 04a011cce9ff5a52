package com.elvovex.lib.text.export;

import com.elvovex.lib.text2.RichText;

/**
 * Text exporter. The purpose of this class is to export RichText
 * to a file format.
 */
public interface TextExporter {

	/**
	 * Gets the export file extension name.
	 */
	public String getName();
	
	/**
	 * Exports the text to bytes.
	 */
	public byte[] export(RichText text);

}
