/*
 * Defines one tag dialect as the shared Escaper instance DECO: tags in braces such as BOLD, TINT
 * or LINK, with a slash for closing tags and colon and pipe for arguments. Escaping maps the four
 * syntax characters caret, pipe and the two braces to two-char caret sequences, so literal text
 * cannot be read as tags, and unescape undoes the rules in reverse order. The static converters
 * rewrite known tags with plain string replacement and search loops, then hand what is left to a
 * markup-to-plain-text pass. A WRAP tag can be kept or turned into a newline depending on a
 * settings string.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.collection.StringProperties;
import com.elvovex.lib.escape.Escaper;
import com.elvovex.lib.escape.WrapOptions;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text2.RichText;

/**
 * Formatted text using tag markup, e.g. <code>{BOLD}bold text{/BOLD}</code>.
 * Supports escaping and conversion to BB-code and HTML.
 */
public final class TagMarkup extends Escaper {

  //--- Escapes ---//

  private static final StringProperties ESCAPES = new StringProperties(4)
    .set("^", "^'")
    .set("|", "^:")
    .set("{", "^[")
    .set("}", "^]");

  //--- Tags & Escaped Text ---//
  
  public static final TagMarkup DECO = new TagMarkup("DECO");
  
  /**
   * The five characters passed to Escaper are the ones the help texts below use: braces around a
   * tag, slash before a closing name, colon before an argument and pipe between arguments, as in
   * {TINT:ffffa0ff|M}. Each WrapOptions pairs a tag name with a help text. Inside it,
   * replaceEscapes turns the shown tag syntax into its escaped form so the syntax appears as
   * literal characters instead of being applied.
   */
  private TagMarkup(String prefix) {
    super(prefix, '{', '}', '/', ':', '|',

      // text wraps
      new WrapOptions("WRAP", Messages.formatMessage("TagWRAPDetailsETC[i18n]: {CODE}{0}{/CODE}: line break {1} (in addition to '\\n').", replaceEscapes("{WRAP}"), StringUtil.code(replaceEscapes("{WRAP}"))), true),
      new WrapOptions("TIME", Messages.formatMessage("TagTIMEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1} is local time {TIME:00:00}.", replaceEscapes("{TIME:<UTC>}"), StringUtil.code(replaceEscapes("{TIME:00:00}"))), true),

      // graphical
      new WrapOptions("BOLD", Messages.formatMessage("TagBOLDDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{BOLD}bold text{/BOLD}{2}.", replaceEscapes("{BOLD}"), StringUtil.code(replaceEscapes("{BOLD}")), StringUtil.code(replaceEscapes("{/BOLD}")))),
      new WrapOptions("SKEW", Messages.formatMessage("TagSKEWDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{SKEW}italics{/SKEW}{2}.", replaceEscapes("{SKEW}"), StringUtil.code(replaceEscapes("{SKEW}")), StringUtil.code(replaceEscapes("{/SKEW}")))),
      new WrapOptions("LINE", Messages.formatMessage("TagLINEDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{LINE}underlined text{/LINE}{2}.", replaceEscapes("{LINE}"), StringUtil.code(replaceEscapes("{LINE}")), StringUtil.code(replaceEscapes("{/LINE}")))),
      new WrapOptions("KILL", Messages.formatMessage("TagKILLDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{KILL}strikethrough text{/KILL}{2}.", replaceEscapes("{KILL}"), StringUtil.code(replaceEscapes("{KILL}")), StringUtil.code(replaceEscapes("{/KILL}")))),
      new WrapOptions("TINT", Messages.formatMessage("TagTINTDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{TINT:ffffa0ff}coloring{/TINT}{2}.", replaceEscapes("{TINT:<ARGB>[|M]}"), StringUtil.code(replaceEscapes("{TINT:ffffa0ff}")), StringUtil.code(replaceEscapes("{/TINT}")))),
      new WrapOptions("FILL", Messages.formatMessage("TagFILLDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{FILL:ff404040}fill{/FILL}{2}.", replaceEscapes("{FILL:<ARGB>}"), StringUtil.code(replaceEscapes("{FILL:ff404040}")), StringUtil.code(replaceEscapes("{/FILL}")))),
      new WrapOptions("LINK", Messages.formatMessage("TagLINKDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{LINK:http://url.com}links{/LINK}{2}.", replaceEscapes("{LINK:<URL>}"), StringUtil.code(replaceEscapes("{LINK:http://url.com}")), StringUtil.code(replaceEscapes("{/LINK}")))),
      new WrapOptions("ICON", Messages.formatMessage("TagICONDetailsETC[i18n]: {CODE}{0}{/CODE}: icons {1} = {ICON:ref::-D}.", replaceEscapes("{ICON:<REF>}"), StringUtil.code(replaceEscapes("{ICON:ref::-D}"))), true),

      // animated
      new WrapOptions("ROLL", Messages.formatMessage("TagROLLDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{ROLL}rolling text{/ROLL}{2}.", replaceEscapes("{ROLL[:<WAIT>]}"), StringUtil.code(replaceEscapes("{ROLL}")), StringUtil.code(replaceEscapes("{/ROLL}")))),
      new WrapOptions("RISE", Messages.formatMessage("TagRISEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{RISE}rising text{/RISE}{2}.", replaceEscapes("{RISE[:<WAIT>]}"), StringUtil.code(replaceEscapes("{RISE}")), StringUtil.code(replaceEscapes("{/RISE}")))),
      new WrapOptions("FADE", Messages.formatMessage("TagFADEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{FADE:0.5}fade{/FADE}{2}.", replaceEscapes("{FADE[:<A-MIN>[|<TIME>]]}"), StringUtil.code(replaceEscapes("{FADE:0.5}")), StringUtil.code(replaceEscapes("{/FADE}")))),
      new WrapOptions("GLOW", Messages.formatMessage("TagGLOWDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{GLOW}glow{/GLOW}{2}.", replaceEscapes("{GLOW[:<ARGB>[|<TIME>]]}"), StringUtil.code(replaceEscapes("{GLOW}")), StringUtil.code(replaceEscapes("{/GLOW}")))),
      new WrapOptions("WINK", Messages.formatMessage("TagWINKDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{WINK}blinking{/WINK}{2}.", replaceEscapes("{WINK[:<ARGB>[|<TIME>]]}"), StringUtil.code(replaceEscapes("{WINK}")), StringUtil.code(replaceEscapes("{/WINK}")))),
      new WrapOptions("WIPE", Messages.formatMessage("TagWIPEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{WIPE}shining{/WIPE}{2}.", replaceEscapes("{WIPE[:<ARGB>[|<WAIT>]]}"), StringUtil.code(replaceEscapes("{WIPE}")), StringUtil.code(replaceEscapes("{/WIPE}")))),
      new WrapOptions("WAVE", Messages.formatMessage("TagWAVEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{WAVE}waving text{/WAVE}{2}.", replaceEscapes("{WAVE}"), StringUtil.code(replaceEscapes("{WAVE}")), StringUtil.code(replaceEscapes("{/WAVE}")))),
      new WrapOptions("VIBE", Messages.formatMessage("TagVIBEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{VIBE}shaking text{/VIBE}{2}.", replaceEscapes("{VIBE}"), StringUtil.code(replaceEscapes("{VIBE}")), StringUtil.code(replaceEscapes("{/VIBE}")))),
      new WrapOptions("LOOP", Messages.formatMessage("TagLOOPDetailsETC[i18n]: {CODE}{0}{/CODE}: {1} = {LOOP:120|x|o}.", replaceEscapes("{LOOP:<SPAN>|..|..[|..]*}"), StringUtil.code(replaceEscapes("{LOOP:120|x|o}"))), true),

      // codes
      new WrapOptions("MONO", Messages.formatMessage("TagMONODetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{MONO}monospaced{/MONO}{2}.", replaceEscapes("{MONO}"), StringUtil.code(replaceEscapes("{MONO}")), StringUtil.code(replaceEscapes("{/MONO}")))),
      new WrapOptions("CODE", Messages.formatMessage("TagCODEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{CODE}coded text{/CODE}{2}.", replaceEscapes("{CODE}"), StringUtil.code(replaceEscapes("{CODE}")), StringUtil.code(replaceEscapes("{/CODE}"))))
    );
  }

  /**
   * Returns a bulleted list. Each entry shows, inside a CODE span, a short source form next to the
   * tag markup that renders the same effect, for example a double-asterisk form beside a BOLD
   * span.
   */
  public RichText examples() {
    RichText text = RichText.create(1);
    text.addList(new String[]{
        "{CODE}**Bold**{/CODE}: {BOLD}Bold{/BOLD}",
        "{CODE}*|Italic|*{/CODE}: {SKEW}Italic{/SKEW}",
        "{CODE}~~Erased~~{/CODE}: {KILL}Erased{/KILL}",
        "{CODE}__Underlined__{/CODE}: {LINE}Underlined{/LINE}",
        "{CODE}[pink]#Pink#{/CODE}: {TINT:ffffa0ff}Pink{/TINT}",
        "{CODE}[ffa0ff]#Pink#{/CODE}: {TINT:ffffa0ff}Pink{/TINT}",
        "{CODE}site.com[Site]{/CODE}: {LINK:http://site.example}Site{/LINK}"
      }, ListType.BULLET);
    return text;
  }
  
  /**
   * The rules run in ESCAPES index order, and the caret rule must run before the others so the
   * carets they add are not escaped again. Example: {a|b} becomes ^[a^:b^]. ESCAPES must stay
   * declared above DECO, because static fields initialize in text order and the DECO constructor
   * already calls this method.
   */
  private static String replaceEscapes(String text) {
    if (text != null) {
      int size = ESCAPES.size();
      for (int i = 0; i < size; i++) {
        String key = ESCAPES.keyAt(i);
        text = StringUtil2.replace(text, key, ESCAPES.get(key));
      }
      return text;
    } else {
      return null;
    }
  }

  @Override
  public String escape(String text) {
    // The same static helper used for the help texts; a null text passes through as null.
    return replaceEscapes(text);
  }

  @Override
  public String unescape(String text) {
    if (text != null) {
      // we need to inverse the replacement order for the inverse
      int size = ESCAPES.size();
      // The caret rule is undone last. Example: a literal ^[ escapes to ^'[. Going backwards, the
      // brace rule finds no ^[ and the caret rule then restores ^[. In forward order the caret
      // rule would first produce ^[, which the brace rule would then turn into an opening brace.
      for (int i = size - 1; i >= 0; i--) {
        String key = ESCAPES.keyAt(i);
        text = StringUtil2.replace(text, ESCAPES.get(key), key);
      }
      return text;
    } else {
      return null;
    }
  }

  /**
   * When the settings string contains a WRAP tag, the text is returned with its WRAP tags intact.
   * Otherwise each WRAP becomes a newline, so a{WRAP}b becomes a, newline, b. A null text or null
   * settings returns the text unchanged.
   */
  public static String applyWrap(String text, String tagMarkupSettings) {
    if ((text != null) && (tagMarkupSettings != null)) {
      if (tagMarkupSettings.contains("{WRAP}")) {
        return text;
      } else {
        return StringUtil2.replace(text, "{WRAP}", "\n");
      }
    } else {
      return text;
    }
  }
  
  /**
   * Replaces each {LINE}...{/LINE} span with its inner text in upper case, then turns the rest into
   * plain text. An opening tag with no closing tag after it stops the loop and is left in place. On an
   * exception the error is logged and the text as converted so far is returned.
   */
  public static String stripUnderline(String text) {
    try {
      // convert underlined into uppercase text
      String open = "{LINE}";
      String close = "{/LINE}";
      while (true) {
        int lower = StringUtil2.indexOf2(text, open);
        if (lower >= 0) {
          // The closing tag is searched from the opening tag's index lower, so only a close found
          // from there on can pair with it.
          int upper = StringUtil2.indexOf4(text, close, lower);
          if (upper >= 0) {
            // Both tags vanish in the rebuilt text, so the next search finds the next span.
            // Example: a{LINE}bc{/LINE}d becomes aBCd.
            String under = text.substring(0, lower) + StringUtil2.toUpper(text.substring(lower + open.length(), upper)) + text.substring(upper + close.length());
            text = under;
          } else {
            break;
          }
        } else {
          break;
        }
      }
      
      // decode the remaining markup to plain text
      text = StringUtil.markupToPlainText(text);
    } catch (Exception e) {
      Log.error(e, "Error converting to BB-code.");
    }
    return text;
  }
  
  /**
   * Plain tag pairs are swapped by fixed replacement: WRAP becomes a newline, BOLD, SKEW, LINE and
   * KILL become b, i, u and s, and MONO and CODE become mono and code tags. The loops below handle
   * tags with arguments, and only tags left after all these steps reach the final plain-text pass.
   * On an exception the error is logged and the text as converted so far is returned.
   */
  public static String toBBCode(String text) {
    try {
      // convert wrap
      text = StringUtil2.replace(text, "{WRAP}", "\n");
      
      // convert bold, skew, line and kill
      text = StringUtil2.replace(text, "{BOLD}", "[b]");
      text = StringUtil2.replace(text, "{/BOLD}", "[/b]");
      text = StringUtil2.replace(text, "{SKEW}", "[i]");
      text = StringUtil2.replace(text, "{/SKEW}", "[/i]");
      text = StringUtil2.replace(text, "{LINE}", "[u]");
      text = StringUtil2.replace(text, "{/LINE}", "[/u]");
      text = StringUtil2.replace(text, "{KILL}", "[s]");
      text = StringUtil2.replace(text, "{/KILL}", "[/s]");
      
      // convert mono & code
      text = StringUtil2.replace(text, "{MONO}", "[mono]");
      text = StringUtil2.replace(text, "{/MONO}", "[/mono]");
      text = StringUtil2.replace(text, "{CODE}", "[code]");
      text = StringUtil2.replace(text, "{/CODE}", "[/code]");
      
      // convert tint
      String tintOpen = "{TINT:";
      // Each pass replaces the first {TINT:...} opening and searches again. The loop stops when no
      // opening tag is left or when the found one has no closing brace after it; that tag and the
      // rest then stay for the plain-text pass.
      while (true) {
        int lower = StringUtil2.indexOf2(text, tintOpen);
        if (lower >= 0) {
          int upper = StringUtil2.indexOf5(text, '}', lower);
          if (upper >= 0) {
            // drop the alpha part
            String argb = StringUtil2.toUpper(text.substring(lower + tintOpen.length(), upper));
            // Example: ffffa0ff|M is upper-cased to FFFFA0FF|M, cut at the pipe to FFFFA0FF, and
            // cut to its last six characters FFA0FF, giving [color=#FFA0FF]. A value of six
            // characters or fewer is kept whole.
            argb = (argb.indexOf('|') >= 0 ? argb.substring(0, argb.indexOf('|')) : argb);
            String rgb = (argb.length() > 6 ? argb.substring(argb.length() - 6) : argb);
            String tint = text.substring(0, lower) + "[color=#" + rgb + "]" + text.substring(upper + 1);
            text = tint;
          } else {
            break;
          }
        } else {
          break;
        }
      }
      // Closing tags need no search, so they are replaced in one step once every opening tag has
      // been rewritten.
      text = StringUtil2.replace(text, "{/TINT}", "[/color]");
      
      // convert link
      String linkOpen = "{LINK:";
      while (true) {
        int lower = StringUtil2.indexOf2(text, linkOpen);
        if (lower >= 0) {
          int upper = StringUtil2.indexOf5(text, '}', lower);
          if (upper >= 0) {
            // The link target between the colon and the first closing brace is copied into the url
            // tag as found.
            String ref = text.substring(lower + linkOpen.length(), upper);
            String link = text.substring(0, lower) + "[url=" + ref + "]" + text.substring(upper + 1);
            text = link;
          } else {
            break;
          }
        } else {
          break;
        }
      }
      text = StringUtil2.replace(text, "{/LINK}", "[/url]");
      
      // decode the remaining markup to plain text
      text = StringUtil.markupToPlainText(text);
    } catch (Exception e) {
      Log.error(e, "Error converting to BB-code.");
    }
    return text;
  }

  /**
   * escapeHtml runs before any HTML is inserted, so the tags added below stay unescaped while
   * ampersands, angle brackets and quotes in the user text are escaped. Braces are not touched by
   * it, so the markup tags can still be found. KILL, MONO and CODE get no HTML mapping here and
   * are left to the final plain-text pass. On an exception the error is logged and the text as
   * converted so far is returned.
   */
  public static String toHtml(String text) {
    try {
      // plain text characters
      text = escapeHtml(text);
      
      // convert wrap
      text = StringUtil2.replace(text, "{WRAP}", "<br>");
      
      // convert bold, skew, line
      text = StringUtil2.replace(text, "{BOLD}", "<b>");
      text = StringUtil2.replace(text, "{/BOLD}", "</b>");
      text = StringUtil2.replace(text, "{SKEW}", "<i>");
      text = StringUtil2.replace(text, "{/SKEW}", "</i>");
      text = StringUtil2.replace(text, "{LINE}", "<u>");
      text = StringUtil2.replace(text, "{/LINE}", "</u>");
      
      // convert tint
      String tintOpen = "{TINT:";
      while (true) {
        int lower = StringUtil2.indexOf2(text, tintOpen);
        if (lower >= 0) {
          int upper = StringUtil2.indexOf5(text, '}', lower);
          if (upper >= 0) {
            // drop the alpha part
            String argb = StringUtil2.toUpper(text.substring(lower + tintOpen.length(), upper));
            // Same color extraction as in toBBCode: {TINT:ffffa0ff} becomes <font
            // color="#FFA0FF">.
            argb = (argb.indexOf('|') >= 0 ? argb.substring(0, argb.indexOf('|')) : argb);
            String rgb = (argb.length() > 6 ? argb.substring(argb.length() - 6) : argb);
            String tint = text.substring(0, lower) + "<font color=\"#" + rgb + "\">" + text.substring(upper + 1);
            text = tint;
          } else {
            break;
          }
        } else {
          break;
        }
      }
      text = StringUtil2.replace(text, "{/TINT}", "</font>");
      
      // convert link
      String linkOpen = "{LINK:";
      while (true) {
        int lower = StringUtil2.indexOf2(text, linkOpen);
        if (lower >= 0) {
          int upper = StringUtil2.indexOf5(text, '}', lower);
          if (upper >= 0) {
            String ref = text.substring(lower + linkOpen.length(), upper);
            // A target whose scheme names a script is replaced by #, so {LINK:javascript:x} yields
            // an anchor pointing at #. Other targets are inserted as found, already HTML-escaped
            // by the first step.
            if (isScriptLink(ref)) {
              ref = "#";
            }
            String link = text.substring(0, lower) + "<a href=\"" + ref + "\">" + text.substring(upper + 1);
            text = link;
          } else {
            break;
          }
        } else {
          break;
        }
      }
      text = StringUtil2.replace(text, "{/LINK}", "</a>");
      
      // decode the remaining markup to plain text
      text = StringUtil.markupToPlainText(text);
    } catch (Exception e) {
      Log.error(e, "Error converting to HTML.");
    }
    return text;
  }

  /**
   * Escapes, one character at a time, the five characters that have special meaning in HTML text
   * and attribute values. Because each input character is read only once, an ampersand produced by
   * a replacement is never escaped again; a<b becomes a&lt;b. A null text returns null.
   */
  private static String escapeHtml(String text) {
    if (text == null) {
      return null;
    }
    StringBuilder builder = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': builder.append("&amp;"); break;
        case '<': builder.append("&lt;"); break;
        case '>': builder.append("&gt;"); break;
        case '"': builder.append("&quot;"); break;
        case '\'': builder.append("&#39;"); break;
        default: builder.append(c); break;
      }
    }
    return builder.toString();
  }

  /**
   * Reads the scheme as the characters before the first colon, skipping any character at or below
   * space, and upper-cases it, so Java Script:x counts as JAVASCRIPT. A slash, question mark or
   * hash before any colon means there is no scheme, so the result is false. A target with no colon
   * at all also returns false.
   */
  private static boolean isScriptLink(String ref) {
    StringBuilder scheme = new StringBuilder();
    for (int i = 0; i < ref.length(); i++) {
      char c = ref.charAt(i);
      if (c == ':') {
        String name = StringUtil2.toUpper(scheme.toString());
        return name.equals("JAVASCRIPT") || name.equals("VBSCRIPT");
      } else if ((c == '/') || (c == '?') || (c == '#')) {
        return false;
      } else if (c > ' ') {
        scheme.append(c);
      }
    }
    return false;
  }
  
}
