/*
 * Builds the movement FAQ entry of the game manual as rich text. It passes one fixed markup
 * string, together with the locale and the description holder singleton, to ManualPage.create.
 */
package com.elrefen.app.manual;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.base.text.markup.RichText;
import com.elvovex.lib.gear.ui.manual.page.ManualPage;

public final class MovementHelp {

	/**
	 * Uses the default locale, so callers that have no locale get the same page as the locale
	 * overload.
	 */
	public static RichText getMovementHelp() {
		return getMovementHelp(Locale.getDefault());
	}
	
	/**
	 * The single literal carries inline tags such as {BOLD} and {WRAP}, and ManualPage.create
	 * receives it as written along with the given locale.
	 */
	public static RichText getMovementHelp(Locale locale) {
		return ManualPage.create(locale, DescriptionHolder.getInstance(), "GameManualFAQMovementWEGOETC[i18n]: {BOLD}My unit moved differently to what I entered.{/BOLD}{WRAP}The game is played in WEGO-mode, i.e. " +
				"all the players enter their orders simultaneously. That means, there will be cases where " +
				"other player's movements interfere with your movements. A unit will try to follow your " +
				"original orders as closely as possible, but sometimes it will be different.");
	}
	
}
