package com.elvovex.lib.i18n;

import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.core.text.i18n.rule.plural.PluralFormat;
import com.elvovex.lib.core.text.i18n.rule.select.SelectFormat;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.text.StringUtils;

/**
 * The standard java MessageFormat implementation is here NOT USED.
 */
public final class MessageFormatter2 {
	
	/**
	 * Precomputed placeholder strings for the first five arguments avoid concatenation. Higher
	 * indices are built on demand.
	 */
	private static final String[] PLACEHOLDERS = { "{0}", "{1}", "{2}", "{3}", "{4}" };
  private static final String[] PLACEHOLDER_PREFIXES = { "{0,", "{1,", "{2,", "{3,", "{4," };
	
  public static String format(LocaleContext locale, String text, Object... args) {
    // validate
    if (text == null) return null;
    
    // transform the text by replacing known parameters and creating new child message formatter
    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        // convert parameter to string (or translatable string but with parsing limitations)
        String value;
        Object arg = args[i];
        if (arg instanceof String) {
          String key = (String)arg;
          // String arguments are treated as keys and run through lookup, so tagged strings get
          // translated. Untagged strings come back unchanged.
          value = Translator.getCurrent().lookup(locale, key);
        } else {
          // A null argument is rendered as "<null>" rather than causing a failure.
          value = (arg != null) ? arg.toString() : "<null>";
        }
        
        // replace {0} style placeholder
        String placeholder;
        if (i < PLACEHOLDERS.length) {
          placeholder = PLACEHOLDERS[i];
        } else {
          placeholder = "{" + i + "}";
        }
        if (text.contains(placeholder)) {
          // Replacement happens in argument order, so text inserted for argument 0 that contains
          // "{1}" would be substituted by the next argument.
          text = text.replace(placeholder, value);
        }
        
        // replace {0,plural} style placeholders by first collecting tag data and then call the format
        String placeholderPrefix;
        if (i < PLACEHOLDER_PREFIXES.length) {
          placeholderPrefix = PLACEHOLDER_PREFIXES[i];
        } else {
          placeholderPrefix = "{" + i + ",";
        }
        int indexStart = StringUtils.indexOfOrLength(text, placeholderPrefix);
        // indexOfOrLength returns the text length when nothing is found, which ends the loop.
        while (indexStart < text.length()) {
          // search for a matching '}' character
          int braceCount = 1;
          int indexEnd = indexStart + placeholderPrefix.length();
          // Nested braces are counted so that a "{0,plural,one{...}other{...}}" block is consumed
          // as one unit. indexEnd ends just past the closing brace.
          while ((indexEnd < text.length()) && (braceCount > 0)) {
            char c = text.charAt(indexEnd);
            if (c == '{') braceCount++;
            if (c == '}') braceCount--;
            indexEnd++;
          }
          if (braceCount == 0) {
            // found, switch on type
            int indexComma = StringUtils.indexOfCharOrLength(text, ',', indexStart + placeholderPrefix.length());
            if (indexComma < indexEnd) {
              String type = text.substring(indexStart + placeholderPrefix.length(), indexComma).trim();
              String content = text.substring(indexComma + 1, indexEnd - 1).trim();

              // format based on type
              String formatted;
              if ("plural".equals(type)) {
                formatted = PluralFormat.format(locale, content, value);
              } else if ("select".equals(type)) {
                formatted = SelectFormat.format(locale, content, value);
              } else {
                Log.warn("Couldn't locate type \"" + type + "\".");
                formatted = value;
              }

              // re-assemble final string value for next for loop argument round, also find the next repetition
              text = text.substring(0, indexStart) + formatted + text.substring(indexEnd, text.length());
              // The search resumes after the inserted text, so a formatted result that contains
              // the prefix is not reprocessed.
              indexStart = StringUtils.indexOfOrLength(text, placeholderPrefix, indexStart + formatted.length());
            } else {
              Log.warn("Couldn't find comma for \"" + text + "\".");
              text = text.substring(0, indexStart) + value + text.substring(indexEnd, text.length());
              indexStart = StringUtils.indexOfOrLength(text, placeholderPrefix, indexStart + value.length());
            }
          } else {
            Log.error("Couldn't parse \"" + text + "\".");
            // An unbalanced brace stops the search for this argument's blocks, and the text is
            // left as is.
            indexStart = text.length(); // stop parsing this placeholder
          }
        }
      }
    }

    return text;
  }
  
}
