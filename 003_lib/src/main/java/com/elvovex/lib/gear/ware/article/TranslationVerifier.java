package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.bidi.LatinLanguages;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.i18n.SizingCheck;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.markup.MarkupCodec;

/**
 * This is an algorithm we use to verify a translation. 
 * 
 */
public final class TranslationVerifier {

	/**
	 * Throws FullException at the first rule the translation breaks; the checks run in a fixed
	 * order, so the user sees one problem at a time.
	 */
	public static void verify(Locale locale, String type, String sourceText, String translatedText, String defaultTranslatedText) throws FullException {
		// empty or missing source?
		if (sourceText.length() <= 0) {
			// empty source translation is okay -> notify for potential missing translation
			Log.warn("Source translation is empty (skipping verification).");
		}

			// a valid text is not empty, does not start with 'sdf' or 'asd' and differs from the default translation
			if ((translatedText.length() == 0) || translatedText.startsWith("sdf") || translatedText.startsWith("asd") || translatedText.equals(defaultTranslatedText)) {
				// Empty text, the prefixes "sdf" or "asd", or text equal to the default
				// translation are all rejected.
				throw new FullException("NoTranslationETC[i18n]: You have not provided a valid translation.");
			}
			else {
				// check that all parameters of the source are present
				for (int i = 0; i < 100; i++) {
					// Only the opening "{i" is matched, for i from 0 to 99; "{1" also occurs
					// inside "{10", so a source "{10}" makes both 1 and 10 required.
					String p = "{" + i;
					if (sourceText.contains(p) && (!translatedText.contains(p))) {
						throw new FullException("NoTranslationParaXETC[i18n]: Translation parameter {{0}} is missing.", i);
					}
				}

				// check that tags like '[tag]' are matching the source
				if (!MarkupCodec.DEFAULT.matches(sourceText, translatedText)) {
					throw new FullException("NoTranslationTagsMissingOrWrongETC[i18n]: Tags are missing or incorrectly used.");
				}

				// check that line breaks are matching the source in number
				int lineBreaks = StringUtil2.countChar(sourceText, '\n');
				int targetLineBreaks = StringUtil2.countChar(translatedText, '\n');
				if (lineBreaks != targetLineBreaks) {
					throw new FullException("NoTranslationWrongLineBreaksETC[i18n]: Wrong number of line breaks.");
				}

				// check that punctuations match the source
				if (LatinLanguages.isLatinLanguage(locale)) {
					// For Latin-script locales a trailing period must appear in both texts or in
					// neither.
					if (((sourceText.endsWith(".")) && (!translatedText.endsWith("."))) ||
					((!sourceText.endsWith(".")) && (translatedText.endsWith(".")))) {
						throw new FullException("NoTranslationWrongPunctuationsETC[i18n]: The punctuations in the text are wrong.");
					}
				}

				// check that the capitalization match the source
				if (LatinLanguages.isLatinLanguage(locale)) {
					// The translation is known to be non-empty here, so charAt(0) cannot fail;
					// only uppercase in the source forces uppercase in the translation.
					if ((sourceText.length() > 0) && StringUtil2.isUpper(sourceText.charAt(0)) && (!StringUtil2.isUpper(translatedText.charAt(0)))) {
						throw new FullException("NoTranslationWordCapitalizationETC[i18n]: The word capitalization is wrong.");
					}
				}
				
				// check that the sizing is sensible
				if (!SizingCheck.fits(type, translatedText)) {
					throw new FullException("NoTranslationTextTooLongETC[i18n]: The text is too long. It needs to be shortened.");
				}
			}
	}

}
