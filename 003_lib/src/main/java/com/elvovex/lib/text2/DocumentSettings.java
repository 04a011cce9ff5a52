package com.elvovex.lib.text2;

/**
 * The settings of a rich text document. Every change of the document's parts marks it changed,
 * so users that cache what they drew from a document (e.g. a button showing it as an image) can
 * compare the revision to see whether they need to redraw.
 */
public final class DocumentSettings {

	/** Counts the changes, starting at 0. */
	private long revision;

	private DocumentSettings() {
		// use create()
	}

	/** Creates new settings at revision 0. */
	public static DocumentSettings create() {
		return new DocumentSettings();
	}

	/** Returns a copy at the same revision; changes to the copy leave these settings unchanged. */
	public DocumentSettings copy() {
		DocumentSettings style = new DocumentSettings();
		style.revision = revision;
		return style;
	}

	/** Marks the document changed. */
	public void touch() {
		revision++;
	}

	/** Returns the revision, increased by every change. */
	public long getRevision() {
		return revision;
	}
}
