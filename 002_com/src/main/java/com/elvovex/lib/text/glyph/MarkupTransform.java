package com.elvovex.lib.text.glyph;

import com.elvovex.lib.pict.graph.color.ColorFormatter;
import com.elvovex.lib.pict.graph.color.ColorParser;
import com.elvovex.lib.boot.log.Log;

/** A text filter which turns a text into a markup text, i.e. a text with {TAG} markup.
 */
public final class MarkupTransform implements TextTransform {
  
  /**
   * Stateless, so a single shared instance is enough.
   */
  public static final MarkupTransform INSTANCE = new MarkupTransform();
  
  private MarkupTransform() {
    // singleton = no instance
  }
  
  @Override
  public String transform(String text) {
    // Supported plain text markup:
    // a. A code block would be ''code''
    // b. A bold would be **bold**
    // c. An underlined would be __underlined__
    // d. A killed text (strike through) would be --killed--
    // e. A colored text would be [red]#colored# for red
    try {
      // bold
      int bold = 0;
      int boldEnd = 0;
      // A pair "**a**" becomes "{BOLD}a{/BOLD}"; a lone "**" bolds to the end. The search starts
      // again at the same index, which now holds "{" and not the marker.
      while ((bold = text.indexOf("**", bold)) >= 0) {
        // robustly handlle missing end-code
        boldEnd = text.indexOf("**", bold + 2);
        if (boldEnd < 0) {
          boldEnd = text.length();
        }
        text = text.substring(0, bold) + "{BOLD}" + text.substring(bold + 2, boldEnd) + "{/BOLD}" + ((boldEnd < text.length()) ? text.substring(boldEnd + 2) : "");
      }
      // underline
      int line = 0;
      int lineEnd = 0;
      while ((line = text.indexOf("__", line)) >= 0) {
        // robustly handlle missing end-code
        lineEnd = text.indexOf("__", line + 2);
        if (lineEnd < 0) {
          lineEnd = text.length();
        }
        text = text.substring(0, line) + "{LINE}" + text.substring(line + 2, lineEnd) + "{/LINE}" + ((lineEnd < text.length()) ? text.substring(lineEnd + 2) : "");
      }
      // strike-through
      int kill = 0;
      int killEnd = 0;
      while ((kill = text.indexOf("--", kill)) >= 0) {
        // "--" right before ">" or at the very end is kept, so arrows like "-->" stay as text.
        if ((text.length() > kill + 2) && (text.charAt(kill + 2) != '>')) { // note: we don't have any issues with seeing -- like in arrow-->
          // robustly handlle missing end-code
          killEnd = text.indexOf("--", kill + 2);
          if (killEnd < 0) {
            killEnd = text.length();
          }
          text = text.substring(0, kill) + "{KILL}" + text.substring(kill + 2, killEnd) + "{/KILL}" + ((killEnd < text.length()) ? text.substring(killEnd + 2) : "");
        } else {
          // just skip
          kill += 2;
        }
      }
      // code
      int code = 0;
      int codeEnd = 0;
      while ((code = text.indexOf("''", code)) >= 0) {
        // robustly handlle missing end-code
        codeEnd = text.indexOf("''", code + 2);
        if (codeEnd < 0) {
          codeEnd = text.length();
        }
        text = text.substring(0, code) + "{CODE}" + text.substring(code + 2, codeEnd) + "{/CODE}" + ((codeEnd < text.length()) ? text.substring(codeEnd + 2) : "");

      }
      // tint [red]#text to tint#
      int tint = 0;
      int tintEnd = 0;
      while ((tint = text.indexOf("]#", tint)) >= 0) {
        // The color name is taken from the last "[" before "]#"; a marker without one is left as is.
        tintEnd = text.indexOf("#", tint + 2); // get the next # below
        // find last [ before the ]#
        int tintStart = text.lastIndexOf("[", tint);
        if (tintStart < 0) {
          tint += 2;
          continue;
        }
        // robustly handle everything
        if (tintEnd < 0) {
          tintEnd = text.length();
        }
        // so far so good...
        String prefix = text.substring(0, tintStart);
        String suffix = (tintEnd < text.length()) ? text.substring(tintEnd + 1) : "";
        String colorText = text.substring(tintStart + 1, tint).toLowerCase();
        String tintText = text.substring(tint + 2, tintEnd);
        String tintHex = null;
        // render color from color name
        try {
          // Alpha is forced opaque, so "[red]#x#" gives an opaque red hex.
          tintHex = ColorFormatter.toHex(ColorParser.parse(colorText) | 0xFF000000);
        } catch (Exception ex) {
          // invalid color
          Log.debug("Error parsing color: \"" + colorText + "\".", ex);
        }
        if (tintHex != null) {
          // valid color...
          text = prefix + "{TINT:" + tintHex + "}" + tintText + "{/TINT}";
        } else {
          // error! no tagging
          text = prefix + tintText;
        }
        // continue searching in the remaining suffix
        tint = text.length();
        text = text + suffix;
      }
      
      // links
      // 1. optimization of topmost www (because we still need www. in front)
      if (text.startsWith("www.")) {
        text = "http://" + text;
      }
      text = text.replace("\nwww.", "\nhttp://www."); // add the probable http
      text = text.replace(" www.", " http://www.");
      text = text.replace("}www.", "}http://www.");
      // 2. regular parsing of any links (including www.) in text 
      String linkId = "://";
      int link = 0;
      while ((link = text.indexOf(linkId, link)) >= 0) {
        // get alphabet
        String abc = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // scan
        int start = link - 1;
        boolean found = false;
        while (!found && (start >= 0)) {
          int i = abc.indexOf(text.charAt(start));
          if (i >= 0) {
            start--;
          } else {
            found = true;
            start++;
          }
        }
        // robustly handle
        if (start < 0) {
          start = 0;
        }
        // if link tag is already there (i.e. so there is something like {LINK:...://... then don't handle it)
        if ((start >= 6) && (text.indexOf("{LINK:", start-6) == start-6)) {
          link = text.indexOf("{/LINK}", start); // i.e. so skip non link
          if (link < 0) {
            link = text.length();
          } 
          continue;
        }
        // scan to end
        int end = TextMarkup.nextWordBreak(text, link);
        if (end < 0) {
          end = text.length();
        }
        // a tag ends the link
        int nohit = text.indexOf("{", link);
        if ((nohit >= 0) && (nohit < end)) {
          end = nohit;
        }
        // this is, ok scenario, if something like [http://...] comes along...
        int shit = text.indexOf("[", link);
        // A "[" before the word end marks "url[label]" form; the link then runs through the
        // matching "]".
        if ((shit >= 0) && (shit < end)) { // that's a bracket! Meaning a bracket came after!
          end = text.indexOf("]", shit);
          if (end < 0) {
            end = text.length();
          } else {
            end++; // added ] (and that was not link!)
          }
        }
        // get start and end
        String part1 = text.substring(0, start);
        String part2 = text.substring(start, end);
        String part3 = text.substring(end);
        // handle tagging of link text
        int tag = part2.indexOf("[");
        String image = null;
        if (tag >= 0) {
          // tagged link found...
          String linkRef = part2.substring(0, tag);
          String linkText = part2.substring(tag + 1);
          if ((linkText.length() >= 1) && (linkText.charAt(linkText.length() - 1) == ']')) {
            linkText = linkText.substring(0, linkText.length() - 1);
          }
          image = "{LINK:" + linkRef + "}" + linkText + "{/LINK}";
        } else {
          // no tagging i.e. regular link, image comes from link further
          image = "{LINK:" + part2 + "}" + part2 + "{/LINK}";
        }
        // get fully rendered image
        text = part1 + image + part3;
        // move on...
        link = part1.length() + image.length();
      }
    } catch (Exception ex) {
      // error handling
      Log.debug("StringDecoratedMarkupNM: error parsing text \"" + text + "\".", ex);
      // return whatever we've done upto the point the error occured
    }

    // finally: mail handling
    return TextMarkup.linkifyMail(text);
  }

}
