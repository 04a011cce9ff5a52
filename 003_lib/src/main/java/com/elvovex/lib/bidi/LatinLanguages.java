package com.elvovex.lib.bidi;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;

/**
 * Helps to determine whether the language will likely be using the latin
 * alphabet.
 * 
 */
public final class LatinLanguages {

	/**
	 * Returns true if the given locale typically uses a latin alphabet.
	 */
	public static boolean isLatinLanguage(Locale locale) {
		// A null locale or language gives false rather than an exception.
		if (locale == null) {
			return false;
		}
		
		return isLatinLanguage(locale.getLanguage());
	}
	
	/**
	 * Returns true if the given language typically uses a latin alphabet.
	 */
	public static boolean isLatinLanguage(Language language) {
		if (language == null) {
			return false;
		}
		
		// Any language not listed here, including ones added to Language later, returns false.
		switch (language) {
			// latin languages, e.g. englisch and others!
			case CA:
			case BR:
			case CO:
			case CS:
			case DA:
			case CY:
			case DE:
			case EN:
			case EO:
			case ES:
			case ET:
			case EU:
			case FI:
			case FJ:
			case FO:
			case FR:
			case GA:
			case GD:
			case HR:
			case HU:
			case ID:
			case IS:
			case IT:
			case LA:
			case LB:
			case LT:
			case LV:
			case MS:
			case MT:
			case NL:
			case NB:
			case PL:
			case PT:
			case SK:
			case SL:
			case SV:
			case SQ:
			case TL:
			case TR:
				return true;
				
		    default:
		    	return false;
		}
	}
	
}
