/*
 * Builds the translation instructions panel and, when user settings are given, the test tools
 * beside it. populate lays out a row with an expanded left column of instructions, a gap, and a
 * right column holding the key-toggle and test-file buttons. With null settings, the right column,
 * the headings and the settings-only paragraphs are left out. The button handlers change the
 * current locale or translator and then call refreshListener, which TranslationWindow installs
 * before it calls populate.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.core.desktop.Heading;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.core.text.document.Document;
import com.elvovex.lib.core.text.document.style.ListStyle;
import com.elvovex.lib.text.glyph.TextMarkup;
import com.elvovex.lib.core.ui.Gui;
import com.elvovex.lib.core.ui.screen.Skin;
import com.elvovex.lib.core.ui.screen.Skins;
import com.elvovex.lib.core.ui.view.widget.Element;
import com.elvovex.lib.ui.pan.PaddedCheckBox;
import com.elvovex.lib.ui.control.HyperlinkButton;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.ui.view.widget.layout.table.Panel;
import com.elvovex.lib.gear.daemon.state.UserSettings;

public class TranslationPanel extends TranslationPanelBase {

    /**
     * Outer container returned by getContent. populate appends to it rather than replacing its
     * contents, so each populate call adds another main row.
     */
    private Panel contentPanel;
    /**
     * Passed as the width of the gap between the two columns; it is never changed after
     * construction.
     */
    private int columns = 3;

    /**
     * Package-private so ToggleKeysAction and LanguageFileLoadTask can reach it through the panel.
     */
    Refreshable refreshListener;

    public TranslationPanel() {
        this(Skins.DEFAULT);
    }

    public TranslationPanel(Skin parent) {
    	super(parent);

        // Until populate runs, only this empty outer row exists.
        contentPanel = Gui.row(4);
    }

	@Override
	public Element getContent() {
		return contentPanel;
	}

	@Override
	public void setRefreshListener(Refreshable refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void populate(UserSettings settings) {
		// Children are added in order: left column, gap, then the right column when settings
		// exist.
		Panel mainPanel = Gui.row();
		contentPanel.addExpanded(mainPanel);

		Panel leftPanel = Gui.column();
		mainPanel.addExpanded(leftPanel);

		mainPanel.add(Gui.gap(columns));

		Panel rightPanel = Gui.column();
		// The right column is always created but is attached only when settings exist. Without
		// settings, the left column is the only expanded child.
		if (settings != null) {
			mainPanel.addExpanded(rightPanel);
		}

		// instructions

        Document instructions = Document.create(8);
    	// Uses a numbered list because the steps must be followed in order. The storage path is
    	// resolved at populate time and embedded in step two, so the text shows this
    	// installation's folder.
    	instructions.paragraph("How to translate a new/update an existing language of your choice (Desktop computer needed):").list(new String[]{
                "Download the translation tool {LINK:http://attesoro.org/download.html}Attesoro{/LINK} (Windows, Mac, Linux). Download the \"binary\" version. Alternatively, there is a translation tool developed by Karel, a player of this game. Download his translation tool {LINK:https://apropy.example/releases}Apropy{/LINK} instead if you are not too happy with Attesoro.",
                "Copy {BOLD}msg_bundle.properties{/BOLD} from {BOLD}" + AppHost.getStorage().resolve("").getPath() + "{/BOLD} into the same folder as the {BOLD}attesoro.1.8.01.jar{/BOLD}. If you update an existing translation also copy {BOLD}msg_bundle_??.properties{/BOLD} where {BOLD}??{/BOLD} represents the language (e.g. {BOLD}fr{/BOLD} for French).",
                "Double-click {BOLD}attesoro.1.8.01.jar{/BOLD} to run the translation tool. If it doesn't work, download and install {LINK:http://www.java.com}Java{/LINK} beforehand. In Attesoro, show {BOLD}msg_bundle.properties{/BOLD} and create a new/edit an existing language.",
                "Once done, email us the {BOLD}msg_bundle_??.properties{/BOLD} file for your language to {LINK:mailto:translate@studio.example?subject=Translate:%20" + StringUtils.toUpperCase(AppHost.get().getApp().getName()) + "}translate@studio.example{/LINK}."
        }, ListStyle.NUMBER).paragraph("Translations that start with {BOLD}[i18na]{/BOLD} are auto-translated by Google. Please fix those translations (they are usually bad) and then remove {KILL}[i18na]{/KILL} to indicate it's fixed!");

		// These paragraphs are added under the same settings check that adds the test tools.
		if (settings != null) {
	        instructions.paragraph("Please use the tools on the right-hand side to test your translation as needed.");
			instructions.paragraph("As thanks for your efforts, we will provide you with free copies of the game and will also include your credits in the game. Thanks :-D");
		}

		// The warning is added in both modes, after the conditional paragraphs, so it always ends
		// the document.
		instructions.paragraph("{LINE}WARNING{/LINE}: Please make sure to copy both the {BOLD}msg_bundle.properties{/BOLD} and {BOLD}msg_bundle_??.properties{/BOLD} files you edit out of the game's directory. They will be overwritten otherwise with the next update. You have been warned!");

    	// The heading is left out of the layout without settings.
    	if (settings != null) {
			leftPanel.add(new Heading("Instructions"));
		}
		// addExpanded lets the instructions box take the left column's remaining space.
		leftPanel.addExpanded(new PaddedCheckBox(getSkin().box(), new HyperlinkButton(getSkin().richText(), instructions)));

		// test tools

		if (settings != null) {
			// The keys button's action switches the global locale between KEYS and the settings
			// locale, then calls refreshListener.
			final IconButton keysButton = new IconButton(getSkin().button(), Messages.getMessage("KeysDOT[i18n]: Keys..."));
			keysButton.setListener(new ToggleKeysAction(this, settings));

			// This spacer goes into the left column, below the instructions.
			leftPanel.add(Gui.spacer(0, 8));

			Panel panel = rightPanel;
			panel.add(new Heading("Translation Keys"));
			// Each tool is a padded box holding a description label, a gap of 5 and the button
			// fixed at 120 wide, arranged by Gui.layout.
			panel.add(new PaddedCheckBox(getSkin().box(), Gui.layout("-..", new Element[]{
					new TextFieldBase(getSkin().label(), "Press the button to swap between normal view and key display."),
					Gui.gap(5),
					Gui.fixedWidth(keysButton, 120)
			})));

			// The test button opens a file chooser. A valid bundle file then replaces the
			// translator and the locale before the refresh.
			final IconButton testButton = new IconButton(getSkin().button(), Messages.getMessage("TestDOT[i18n]: Test..."));
			testButton.setListener(new TestTranslationAction(this, settings));

			panel.add(Gui.spacer(0, 8));

			panel.add(new Heading("Test Translation"));
			// This label's text goes through TextMarkup.parse so its BOLD tags render, unlike the
			// plain keys label above.
			panel.add(new PaddedCheckBox(getSkin().box(), Gui.layout("-..", new Element[]{
					new TextFieldBase(getSkin().label(), TextMarkup.parse("To test the translation show {BOLD}msg_bundle_??.properties{/BOLD} in the file editor.")),
					Gui.gap(5),
					Gui.fixedWidth(testButton, 120)
			})));
		}

	}

}
