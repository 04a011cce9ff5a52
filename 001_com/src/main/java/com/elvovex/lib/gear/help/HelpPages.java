/*
 * Builds help pages as TextDocument content. newPage starts a document with a localized title and
 * at most two of the game's info blocks; the add methods then append further titled sections to a
 * document passed in. Each section is a localized title followed by explanatory paragraphs, each
 * introducing a list, all written through the document's chained append calls. The static methods
 * share no state, so a caller creates the page first and then appends sections in the order they
 * should appear. addFurtherInformation checks the app store from Boot and may append nothing.
 */
package com.elvovex.lib.gear.help;

import com.elvovex.lib.boot.system.Boot;
import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.ExtraKey;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey01;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey02;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey03;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey04;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey05;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey06;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey07;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey08;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey09;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey10;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey11;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey12;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey13;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey14;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey15;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey16;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey17;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey18;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey19;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey20;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey21;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey22;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey23;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey24;
import com.elvovex.lib.boot.system.input.keys.mapping.labels.SystemKey25;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.app.setup.info.GameInfo;
import com.elvovex.lib.core.content.Localizer;
import com.elvovex.lib.text.TextDocument;
import com.elvovex.lib.core.content.document.style.ListStyle;
import com.elvovex.lib.markup.DecoCodec;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.util.List2;

/**
 * Holds only static helpers; every method takes the locale explicitly and localizes each shown
 * heading and paragraph with it.
 */
public final class HelpPages {

    /**
     * Returns a new document whose title is the localized form of the given title, followed by the
     * leading blocks of info's block list.
     */
    public static TextDocument newPage(final Locale locale, final GameInfo info, final String title) {
        TextDocument doc = TextDocument.create();
        doc.appendTitle(Localizer.localize(locale, title));

        // add up to the first two blocks
        int blocks = MathUtil.min(2, info.getBlocks().size());
        // MathUtil.min caps the count so the loop never indexes past the list: with five blocks it
        // adds indices 0 and 1, with one block only index 0, and with none the document holds just
        // its title.
        for (int i = 0; i < blocks; i++) {
            doc.addBlock(info.getBlocks().get(i));
        }
        return doc;
    }
    
    /**
     * Appends a key-mappings section with three bullet lists: the caller's extra mapping labels in
     * argument order, the labels of system keys 01 to 25, and one label for an extra key found on
     * some devices.
     */
    public static void addKeyMappings(final TextDocument doc, final Locale locale, final String... additional) {
    	// Copies the varargs into a List2 so toArray(String.class) can yield the String[] that
    	// appendList takes; with no extra arguments the first list is given an empty array.
    	List2 additionalKeyMappings = new List2(additional.length);
    	for (int i = 0; i < additional.length; i++) {
    		additionalKeyMappings.add(additional[i]);
    	}
    	
    	// Labels are fetched for the given locale and added in key order, so the bullet list shows
    	// key 01 first and key 25 last.
    	List2 systemKeyMappings = new List2(20);
        systemKeyMappings.add(SystemKey01.getLabel(locale));
        systemKeyMappings.add(SystemKey02.getLabel(locale));
        systemKeyMappings.add(SystemKey03.getLabel(locale));
        systemKeyMappings.add(SystemKey04.getLabel(locale));
        systemKeyMappings.add(SystemKey05.getLabel(locale));
        systemKeyMappings.add(SystemKey06.getLabel(locale));
        systemKeyMappings.add(SystemKey07.getLabel(locale));
        systemKeyMappings.add(SystemKey08.getLabel(locale));
        systemKeyMappings.add(SystemKey09.getLabel(locale));
        systemKeyMappings.add(SystemKey10.getLabel(locale));
        systemKeyMappings.add(SystemKey11.getLabel(locale));
        systemKeyMappings.add(SystemKey12.getLabel(locale));
        systemKeyMappings.add(SystemKey13.getLabel(locale));
        systemKeyMappings.add(SystemKey14.getLabel(locale));
        systemKeyMappings.add(SystemKey15.getLabel(locale));
        systemKeyMappings.add(SystemKey16.getLabel(locale));
        systemKeyMappings.add(SystemKey17.getLabel(locale));
        systemKeyMappings.add(SystemKey18.getLabel(locale));
        systemKeyMappings.add(SystemKey19.getLabel(locale));
        systemKeyMappings.add(SystemKey20.getLabel(locale));
        systemKeyMappings.add(SystemKey21.getLabel(locale));
        systemKeyMappings.add(SystemKey22.getLabel(locale));
        systemKeyMappings.add(SystemKey23.getLabel(locale));
        systemKeyMappings.add(SystemKey24.getLabel(locale));
        systemKeyMappings.add(SystemKey25.getLabel(locale));
        
		// The chain relies on each append call returning the document; the paragraph and list
		// pairs must stay in this order because each paragraph introduces the list after it.
		doc.appendTitle(Localizer.localize(locale, "KeyMappings[i18n]: Key Mappings"))
        	.appendParagraph(Localizer.localize(locale, "KeyMappingsETC[i18n]: The following key mappings are available if a hardware keyboard is present."))
        	.appendList((String[]) additionalKeyMappings.toArray(String.class), ListStyle.BULLET)
        	.appendParagraph(Localizer.localize(locale, "KeyMappingsSystemETC[i18n]: The following key mappings are system defined."))
        	.appendList((String[]) systemKeyMappings.toArray(String.class), ListStyle.BULLET)
        	.appendParagraph(Localizer.localize(locale, "KeyMappingsSystemExtraETC[i18n]: The following key mappings are available on some devices only."))
        	.appendList(new String[] {
	        	ExtraKey.getLabel(locale)
	        }, ListStyle.BULLET);
    }

    /**
     * Appends a text-decoration section whose three lists come from the shared DECO codec: its
     * markup examples, tags usable directly, and the escaping of curly brackets.
     */
    public static void addTextDecorations(final TextDocument doc, final Locale locale) {
		// These appendList calls pass no ListStyle, unlike the other sections, so the list style
		// is whatever that overload applies.
		doc.appendTitle(Localizer.localize(locale, "TextDecorations[i18n]: Text Decorations"))
			.appendParagraph(Localizer.localize(locale, "TextDecorationInfoETC[i18n]: The following text markup is available which will be converted into the corresponding tags below."))
			.appendList(DecoCodec.DECO.examples())
			.appendParagraph(Localizer.localize(locale, "TextDecorationInfoSpecificETC[i18n]: Instead of the markup text above, the following tags can be used directly also."))
			.appendList(DecoCodec.DECO.specialExamples())
			.appendParagraph(Localizer.localize(locale, "TextDecorationEscapeETC[i18n]: Curly brackets can be escape as following."))
			.appendList(DecoCodec.DECO.escapeExamples());
    }

    /**
     * Appends a further-information section of link entries and the game's disclaimer, or leaves
     * the document unchanged when a store exists and reports itself restricted.
     */
    public static void addFurtherInformation(final TextDocument doc, final Locale locale, final GameInfo info) {
		AppStore store = Boot.app.getApp().getStore();
		// A null store counts as unrestricted, so the section is still added; it is skipped only
		// when isRestricted returns true.
		if (store == null || !store.isRestricted()) {
	        // Each entry wraps a URL from info in {LINK:...} and {/LINK} around its visible label;
	        // the email entry prefixes mailto: to the address and shows the address itself as the
	        // label.
	        doc.appendTitle(Localizer.localize(locale, "FurtherInformation[i18n]: Further Information"))
				.appendParagraph(Localizer.localize(locale, "VisitForFurtherInformationETC[i18n]: Please visit those links for assistance and further information on the game."))
				.appendList(new String[] {
						Localizer.localize(locale, "Official[i18n]: Official") + ": {LINK:" + info.getHomepageUrl() + "}" + Localizer.localize(locale, "Homepage[i18n]: Homepage") + "{/LINK}",
						Localizer.localize(locale, "Official[i18n]: Official") + ": {LINK:" + info.getForumsUrl() + "}" + Localizer.localize(locale, "Forums[i18n]: Forums") + "{/LINK}",
						Localizer.localize(locale, "Official[i18n]: Official") + ": {LINK:" + info.getDiscordUrl() + "}" + Localizer.localize(locale, "Discord[i18n]: Discord") + "{/LINK} (Chat & VoIP)",
						Localizer.localize(locale, "Email[i18n]: Email") + ": {LINK:mailto:" + info.getEmail() + "}" + info.getEmail() + "{/LINK}",
						Localizer.localize(locale, "NewsFeed[i18n]: News Feed") + ": {LINK:" + info.getNewsFeedUrl() + "}@examplestudio{/LINK}"
			        }, ListStyle.BULLET)
			    .appendParagraph(info.getDisclaimer());
		}
    }

}
