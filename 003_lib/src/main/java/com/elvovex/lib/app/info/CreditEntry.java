package com.elvovex.lib.app.info;

import com.elvovex.lib.text.Messages;

/**
 * One credit entry in the list. Good to keep track of who or what we have used in creating our applications.
 * Typically, developers or users need to be credited and resources (software or page sources) need to be
 * recognized for their contribution.
 */

public class CreditEntry {
	
	private final String title;
	private final String text;
	private final String link;
	private final String note;
	
	public CreditEntry(String title, String text) {
		this(title, text, null);
	}
	
	public CreditEntry(String title, String text, String link) {
		this(title, text, link, null);
	}
	
	public CreditEntry(String title, String text, String link, String note) {
		this.title = title;
		this.text = text;
		this.link = link;
		this.note = note;
	}
	
	/**
	 * Only the markup form with a link wraps text in LINK tags; the plain form and a null link
	 * give the same "title - text - note" output.
	 */
	public String format(boolean markup, boolean useLink) {
		if (markup) {
			if (useLink && link != null) {
				// translate label(s)
				return Messages.translate(title) + " - " + "{LINK:" + link + "}" + text + "{/LINK}" 
						+ ((note != null) ? (" - " + note) : "");
			} else {
				// Only the title is translated; text and note are used as given.
				return Messages.translate(title) + " - " + text + ((note != null) ? (" - " + note) : "");
			}
		} else { 
			return Messages.translate(title) + " - " + text + ((note != null) ? (" - " + note) : "");
		}
	}
	
	public String toString() {
		return format(false, false);
	}

}
