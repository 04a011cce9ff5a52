/*
 * Builds localized help pages as RichText from static helpers. createPage or createPageWithTitle
 * start a page with a bold translated title and up to two parts of the software description;
 * addKeyMappings, addTextDecorations and addFurtherInformation each append one section to an
 * existing page. Every user-facing string passes through Messages.translateIn with the given
 * locale, using keys of the form "Key[i18n]: default text". Callers create the page first and then
 * append the sections they want in their chosen order.
 */
package com.elvovex.lib.gear.help;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.input.keys.KeyCommand;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.app.info.SoftwareDescription;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.TagMarkup;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.math.MathUtil;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public final class HelpPages {
	
	public static RichText createPage(Locale locale, SoftwareDescription info) {
		// Uses the user-manual title key as the default heading.
		return createPageWithTitle(locale, info, "UserManual[i18n]: User Manual");
	}

	/**
	 * The title is a translation key, translated in the given locale before being added in bold.
	 */
	public static RichText createPageWithTitle(Locale locale, SoftwareDescription info, String title) {
		RichText content = RichText.create();
		content.addBold(Messages.translateIn(locale, title));
		// Shows at most the first two parts of the description; with one or zero parts only those are
		// added, so short descriptions never overrun the list.
		int linesToShow = MathUtil.min(2, info.getRichText().size());
		for (int i = 0; i < linesToShow; i++) {
			content.add(info.getRichText().getPart(i));
		}
		return content;
	}

	/**
	 * Caller lines are copied in order into the first list; with no arguments that list is empty
	 * but its heading and intro text are still added. The section then reads: heading, intro,
	 * caller list, system intro, system list, device-only intro and a single screenshot line.
	 */
	public static void addKeyMappings(RichText content, Locale locale, String... keyMappings) {
		// normal
		ObjectList<String> normal = new ObjectList<String>(keyMappings.length);
		for (int i = 0; i < keyMappings.length; i++) {
			normal.add(keyMappings[i]);
		}
		// system
		ObjectList<String> system = new ObjectList<String>(20);
		system.add(KeyCommand.SCROLLING.getHelpLine(locale));
		system.add(KeyCommand.FAST_SCROLLING.getHelpLine(locale));
		system.add(KeyCommand.ZOOM_IN.getHelpLine(locale));
		system.add(KeyCommand.ZOOM_OUT.getHelpLine(locale));
		system.add(KeyCommand.ZOOM_RESET.getHelpLine(locale));
		system.add(KeyCommand.ZOOM_MIN.getHelpLine(locale));
		system.add(KeyCommand.ZOOM_MAX.getHelpLine(locale));
		system.add(KeyCommand.CHAT.getHelpLine(locale));
		system.add(KeyCommand.TEAM_CHAT.getHelpLine(locale));
		system.add(KeyCommand.COPY.getHelpLine(locale));
		system.add(KeyCommand.COPY_ALL.getHelpLine(locale));
		system.add(KeyCommand.PASTE.getHelpLine(locale));
		system.add(KeyCommand.CUT.getHelpLine(locale));
		system.add(KeyCommand.SELECT_ALL.getHelpLine(locale));
		system.add(KeyCommand.UNDO.getHelpLine(locale));
		system.add(KeyCommand.REDO.getHelpLine(locale));
		system.add(KeyCommand.SAVE_FILE.getHelpLine(locale));
		system.add(KeyCommand.PAGE_SCROLLING.getHelpLine(locale));
		system.add(KeyCommand.DESELECT.getHelpLine(locale));
		system.add(KeyCommand.FULLSCREEN.getHelpLine(locale));
		system.add(KeyCommand.NEXT_INPUT.getHelpLine(locale));
		system.add(KeyCommand.PREVIOUS_INPUT.getHelpLine(locale));
		// Only the screenshot hint goes into the system list; the screenshot command itself is
		// listed below as available on some devices only.
		system.add(KeyCommand.SCREENSHOT_HINT.getHelpLine(locale));
		system.add(KeyCommand.RECORD.getHelpLine(locale));
		system.add(KeyCommand.SUBMIT_LOGS.getHelpLine(locale));
		// write out
		content.addItalic(Messages.translateIn(locale, "KeyMappings[i18n]: Key Mappings"))
		.addText(Messages.translateIn(locale, "KeyMappingsETC[i18n]: The following key mappings are available if a hardware keyboard is present."))
		.addList(normal.toArray(String.class), ListType.BULLET)
		.addText(Messages.translateIn(locale, "KeyMappingsSystemETC[i18n]: The following key mappings are system defined."))
		.addList(system.toArray(String.class), ListType.BULLET)
		.addText(Messages.translateIn(locale, "KeyMappingsSystemExtraETC[i18n]: The following key mappings are available on some devices only."))
		.addList(new String[] {KeyCommand.SCREENSHOT.getHelpLine(locale)}, ListType.BULLET);
	}

	/**
	 * Appends a heading, then the decoration markup examples, the direct tag lines and the escape
	 * lines, each group preceded by its translated explanation.
	 */
	public static void addTextDecorations(RichText content, Locale locale) {
		content.addItalic(Messages.translateIn(locale, "TextDecorations[i18n]: Text Decorations"))
		.addText(Messages.translateIn(locale, "TextDecorationInfoETC[i18n]: The following text markup is available which will be converted into the corresponding tags below."))
		.append(TagMarkup.DECO.examples())
		.addText(Messages.translateIn(locale, "TextDecorationInfoSpecificETC[i18n]: Instead of the markup text above, the following tags can be used directly also."))
		.append(TagMarkup.DECO.getTagLines())
		.addText(Messages.translateIn(locale, "TextDecorationEscapeETC[i18n]: Curly brackets can be escape as following."))
		.append(TagMarkup.DECO.getEscapeLines());
	}
	
	/**
	 * Appends a links section unless the build's market is region restricted.
	 */
	public static void addFurtherInformation(RichText content, Locale locale, SoftwareDescription info) {
		// links are only shown if the market is unknown or not region restricted
		Market market = BootController.systemInfo.getBuildConfig().getMarket();
		// A null market counts as unrestricted, so the links are shown.
		if (market == null || !market.isRegionRestricted()) {
			// Each entry wraps a URL from the description in {LINK:url}label{/LINK} markup; the
			// email entry adds a mailto: prefix and uses the address as its own label, and the
			// legal text is appended as given, untranslated.
			content.addItalic(Messages.translateIn(locale, "FurtherInformation[i18n]: Further Information"))
			.addText(Messages.translateIn(locale, "VisitForFurtherInformationETC[i18n]: Please visit those links for assistance and further information on the game."))
			.addList(new String[] {
					Messages.translateIn(locale, "Official[i18n]: Official") + ": {LINK:"+info.getLink()+"}" + Messages.translateIn(locale, "Homepage[i18n]: Homepage") + "{/LINK}",
					Messages.translateIn(locale, "Official[i18n]: Official") + ": {LINK:"+info.getTalk()+"}" + Messages.translateIn(locale, "Forums[i18n]: Forums") + "{/LINK}",
					Messages.translateIn(locale, "Official[i18n]: Official") + ": {LINK:"+info.getChat()+"}" + Messages.translateIn(locale, "Discord[i18n]: Discord") + "{/LINK} (Chat & VoIP)",
					Messages.translateIn(locale, "Email[i18n]: Email") + ": {LINK:mailto:"+info.getMail()+"}"+info.getMail()+"{/LINK}",
					Messages.translateIn(locale, "NewsFeed[i18n]: News Feed") + ": {LINK:"+info.getFeed()+"}@examplestudio{/LINK}"
			}, ListType.BULLET)
			.addText(info.getLegal());
		}
	}

}
