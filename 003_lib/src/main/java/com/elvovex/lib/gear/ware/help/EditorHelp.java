package com.elvovex.lib.gear.ware.help;

import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.info.SoftwareDescription;
import com.elvovex.lib.gear.help.HelpPages;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;

/**
 * Builds the manual of the editor (shown by its "Manual" menu item): the page heading with the
 * software's info lines, the editor's keys followed by the system keys, then the further
 * information.
 */
public final class EditorHelp {

	private EditorHelp() {
	}

	/**
	 * Builds a new manual in the default locale each time it is called.
	 */
	public static RichText createHelp() {
		Locale locale = Locale.getDefault();
		SoftwareDescription info = DescriptionHolder.get();
		RichText content = HelpPages.createPage(locale, info);
		// the keys the editor window handles (LayerWindow)
		HelpPages.addKeyMappings(content, locale,
				"Ctrl+C: " + Messages.translateIn(locale, "EditorKeyCopy[i18n]: Copy the selection."),
				"Ctrl+V: " + Messages.translateIn(locale, "EditorKeyPaste[i18n]: Paste."),
				"Ctrl+Z: " + Messages.translateIn(locale, "EditorKeyUndo[i18n]: Undo."),
				"Ctrl+Y: " + Messages.translateIn(locale, "EditorKeyRedo[i18n]: Redo."),
				"Ctrl+S: " + Messages.translateIn(locale, "EditorKeySave[i18n]: Save again (after a first save)."),
				"Delete: " + Messages.translateIn(locale, "EditorKeyDelete[i18n]: Delete the selected frames."));
		HelpPages.addFurtherInformation(content, locale, info);
		return content;
	}

}
