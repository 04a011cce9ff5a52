/*
 * Describes one release: publish date, semantic version, title and a list of note lines, and
 * renders it into rich text. A note of the form "category: change" becomes a bullet item with a
 * tinted, underlined category. Any other note becomes a plain escaped item. Instances come only
 * from create, which starts with an empty note list.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text2.RichText;

public final class Release {

	private CalendarTime publishedBy;
	
	private SemanticVersion version;
	private String title;
	private ObjectList notes;
	
	private Release() {
		// use create ...
	}
	
	public static Release create(CalendarTime publishedBy, SemanticVersion version, String title) {
		Release release = new Release();
		release.publishedBy = publishedBy;
		release.version = version;
		release.title = title;
		release.notes = new ObjectList(32);
		return release;
	}
	
	public SemanticVersion getVersion() {
		return version;
	}
	
	public void addNote(String note) {
		notes.add(note);
	}
	
	public RichText toSection() {
		return toSection(false);
	}
	
	/**
	 * hideHeader drops the bold heading here, and the title and version line in appendTo. That
	 * leaves only the intro text and the notes.
	 */
	public RichText toSection(boolean hideHeader) {
		RichText section = RichText.create(3);
		if (!hideHeader) {
			section.addBold(Messages.translate("UpdatedToLatestRelease[i18n]: Updated to Latest Release"));
		}
		section.addText(Messages.translate("UpdatedToLatestReleaseETC[i18n]: The application has been updated to the latest version."));
		appendTo(section, hideHeader);
		return section;
	}
	
	public void appendTo(RichText text) {
		appendTo(text, false);
	}
	
	public void appendTo(RichText text, boolean hideHeader) {
		// (title)
		if (!hideHeader) {
		text.addItalic(title);
		}
		// Version X.Y.Z: published on [date]
		if (!hideHeader && (publishedBy != null) && (version != null)) {
			text.addPlain(Messages.translateFormat("VersionXPublishedOnY[i18n]: {LINE}Version {0}{/LINE}: published on {1}", version, publishedBy.format("{MMM} {D}, {YYYY}")));
		}
		
		String[] items = new String[notes.size()];
		for (int i=0; i<notes.size(); i++) {
			String line = (String)notes.get(i);
			
			// extract to category and text
			int cols = line.indexOf(':');
			if (cols >= 0) {
				String category = line.substring(0, cols);
				// Only the change text is trimmed; the category keeps any spaces before the colon.
				String change = StringUtil2.trimmed(line.substring(cols + 1));
				// Both parts are escaped for the markup. The category is also tinted with the given colour and
				// then underlined.
				items[i] = StringUtil.underline(StringUtil.tint(StringUtil.escapeMarkup(category), -2039584)) + ": " + StringUtil.escapeMarkup(change);
			} else {
				// simple not category ...
				items[i] = StringUtil.escapeMarkup(line);
			}
		}
		// items has exactly one entry per note, so a release with no notes still adds an empty
		// bullet list.
		text.addList(items, ListType.BULLET);
	}
	
}
