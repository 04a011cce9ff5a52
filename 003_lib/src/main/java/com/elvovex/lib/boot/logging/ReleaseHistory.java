/*
 * Parses a plain-text release history into Release objects in file order, and loads that text
 * asynchronously from a history file. Header lines such as "2020-01-31: Update 1.2.0 - Title"
 * start a new release. Lines beginning with "[*]" add a note to the most recent release. load
 * passes parsing to HistoryLoadCallback, which fills the returned ResultHolder once the text
 * arrives. getLatest returns the first parsed release, so the file is read as newest first.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text2.RichText;

public final class ReleaseHistory {

	private ObjectList releases;

	private ReleaseHistory() {
		// use create ...
	}
	
	public static ReleaseHistory parse(String data, boolean mostRecentOnly) {
		if (data == null) {
			return null;
		}
		
		// Null data returns null, not an empty history.
		String[] lines = StringUtil2.splitLines(data);
		
		final String itemMarker = "[*]";
		final String version = "Update";
		
		ObjectList releases = new ObjectList(lines.length / 25);
		Release current = null;
		for (int i=0; i<lines.length; i++) {
			String line = lines[i];
			if (line.startsWith(itemMarker)) {
				if (current == null) {
					Log.warn("Release Information: no release information but item \"" + line + "\" found.");
				} else {
					// The note keeps everything after "[*]", including any leading space.
					current.addNote(line.substring(itemMarker.length()));
				}
			} else {
				// With mostRecentOnly, the first non-note line after a release has started ends
				// parsing. Only the first release and its notes are kept, and a blank line after
				// the notes also ends parsing.
				if (mostRecentOnly && (current != null)) {
					break;
				}
				int cols = line.indexOf(':');
				// Lines without a colon, such as blank lines, are otherwise skipped silently.
				if (cols >= 0) {
					try {
						// first line: date and label
						CalendarTime publishedBy = CalendarTime.parse("{YYYY}-{MM}-{DD}", line.substring(0, cols));
						line = line.substring(cols + 1);
						
						// version and title
						cols = line.indexOf('-');
						int v = line.indexOf(version);
						SemanticVersion v2 = null;
						// The version is parsed only when "Update" appears before the first dash.
						// For " Update 1.2.0 - Fixes" the version text is "1.2.0" and the title is
						// "Fixes". Without a dash, both version and title stay null.
						if ((cols >= 0) && (v >= 0) && (v < cols)) {
							v2 = SemanticVersion.parse2(StringUtil2.trimmed(line.substring(v + version.length(), cols)));
						}
						String title = null;
						if (cols >= 0) {
							title = StringUtil2.trimmed(line.substring(cols + 1));
						}
						
						current = Release.create(publishedBy, v2, title);
						releases.add(current);
					} catch (Exception e) {
						Log.error(e, "Error parsing release header.");
					}
				}
			}
		}
		
		ReleaseHistory history = new ReleaseHistory();
		history.releases = releases;
		return history;
	}
	
	public static Handle openHistoryFile() {
		String filename = "inf/history.text";
		// Development builds resolve the file under the application path through the debug tools.
		// Other builds resolve the relative path through the listener facade.
		if (BootController.systemInfo.getBuildConfig().isDevel()) {
			return BootController.debugTools.resolve(BootController.systemInfo.getBuildConfig().getAppPath() + "/" + filename);
		} else {
			return BootController.listenerFacade.resolve(filename, true);	
		}
	}
	
	public static ResultHolder load(Callback callback) {
		return load(callback, false);
	}
	
	public static ResultHolder load(Callback callback, boolean mostRecentOnly) {
		ResultHolder result = new ResultHolder();
		
		// load the release history file
		Handle file = ReleaseHistory.openHistoryFile();
		// This returns at once; result.value stays unset until the loader calls back.
		Loader.loadText(new HistoryLoadCallback(result, mostRecentOnly, callback, file), file);
		
		return result;
	}

	public Release getLatest() {
		if (releases.size() > 0) {
			return (Release)releases.get(0);
		} else {
			return null;
		}
	}
	
	public RichText toSection() {
		RichText section = RichText.create(3 * releases.size());
		section.addBold(Messages.translate("ReleaseHistory[i18n]: Release History"));
		section.addText(Messages.translate("ReleaseHistoryReverseOrderETC[i18n]: The release history in reverse chronological order."));
		appendTo(section);
		return section;
	}
	
	public void appendTo(RichText text) {
		for (int i=0; i<releases.size(); i++) {
			Release release = (Release)releases.get(i);
			release.appendTo(text);
		}
	}
	
}
