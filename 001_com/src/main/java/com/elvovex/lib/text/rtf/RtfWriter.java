/*
 * Turns a rich-text document into an RTF string and, for export, into bytes. Work happens in two
 * passes: first every text block and list item is scanned for text and highlight colors to build
 * the color table, then each block is written as its own paragraph group whose characters are
 * emitted by appendRun. The color list from the first pass is shared with appendRun, which maps
 * each style color to its table position. Table entry 1 is reserved for link blue, so collected
 * colors start at entry 2. Characters are escaped one by one by appendChar.
 */
package com.elvovex.lib.text.rtf;

import com.elvovex.lib.base.text.codec.Bytes;
import com.elvovex.lib.base.text.codec.Chars;
import com.elvovex.lib.base.text.codec.Hex;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.Formattable;
import com.elvovex.lib.lifecycle.DelegatingTask;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.base.text.document.block.ListItem;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.lifecycle.SmallBlock;
import com.elvovex.lib.base.text.document.block.TextBlock;
import com.elvovex.lib.base.text.document.block.Title;
import com.elvovex.lib.base.text.markup.CharacterStyle;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.base.util.collection.IntList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.core.graphics.image.PngEncoder;
import com.elvovex.lib.boot.core.graphics.paint.color.Color;
import com.elvovex.lib.boot.core.graphics.paint.color.Colors;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;
import java.util.Objects;

public final class RtfWriter implements DocumentExporter {

  /**
   * The writer keeps no fields, so this one object serves every export.
   */
  public static final RtfWriter INSTANCE = new RtfWriter();

  private RtfWriter() {
    /* only one instance */
  }

  @Override
  public String getName() {
    return "rtf";
  }

  @Override
  public byte[] export(RichText document) {
    // toRtf returns null for a null document, and that value is passed on to the encoder as is.
    String content = toRtf(document);
    return Bytes.Encoder.encode(content);
  }

  public String toRtf(RichText document) {
    // A null document yields null rather than an empty RTF file.
    if (document != null) {
      // step 1: collect extra colors in list
      IntList colors = new IntList(16);
      // Colors must be known before any output, since the color table sits in the header ahead of
      // the body that refers to it by index.
      for (int b = 0; b < document.size(); b++) {
        Formattable block = document.getPart(b);
        if (block instanceof ListBlock) {
          ListBlock listBlock = (ListBlock) block;
          for (int i = 0; i < listBlock.getItemCount(); i++) {
            collectColors(colors, listBlock.getItem(i));
          }
        } else {
          // Every block that is not a list is read as a text block here.
          collectColors(colors, (TextBlock) block);
        }
      }
      // converts collect colors to string
      String colortable = "";
      for (int c = 0; c < colors.size(); c++) {
        // Each collected int holds red in bits 16-23, green in 8-15 and blue in 0-7, so 0xFF8000
        // becomes \red255\green128\blue0;.
        int color = colors.get(c);
        // \red255\green0\blue0;
        colortable += "\\red" + ((color >> 16) & 0xFF) + "\\green" + ((color >> 8) & 0xFF) + "\\blue" + (color & 0xFF) + ";";
      }

      // step 2: create rtf output
      StringBuilder rtf = new StringBuilder(document.size()*512);

      // font size
      final int FONT_SIZE = 12;
      // Sizes are in points, and the tags below double them because RTF \fs counts half-points: 12
      // becomes \fs24, 16 becomes \fs32 and 8 becomes \fs16.
      final int FONT_SIZE_TITLE = 16;
      final int FONT_SIZE_SMALL = 8;
      final String FONT = "0"; // font 0

      // create standard
      final String fontTag = "\\f" + FONT + "\\fs" + (FONT_SIZE*2) + " ";
      final String fontTagTitle = "\\f" + FONT + "\\fs" + (FONT_SIZE_TITLE*2) + " ";
      final String fontTagSmall = "\\f" + FONT + "\\fs" + (FONT_SIZE_SMALL*2) + " ";

      // header
      rtf.append("{\\rtf1\\ansi\\deff0 ");
      rtf.append("{\\fonttbl {\\f" + FONT + " Times New Roman;}}\n");
      // The leading semicolon leaves entry 0 as the default color and entry 1 is the blue used for
      // links (\cf1). Collected colors follow from entry 2, which is why appendRun adds 2 to a
      // list index.
      rtf.append("{\\colortbl ;\\red0\\green0\\blue238;" + colortable + "}\n"); // means blue

      // body
      for (int b = 0; b < document.size(); b++) {
        Formattable block = document.getPart(b);

        if (block instanceof Title) {
          Title title = (Title) block;

          rtf.append("{\\pard ");
          rtf.append(fontTagTitle);
          rtf.append("\\b ");
          // TEXT
          appendRun(rtf, colors, title);

          // Switching to the small font before the line break keeps the blank line after a title
          // short.
          rtf.append(fontTagSmall);
          rtf.append("\\line\n");
          rtf.append("\\par}");

        } else if (block instanceof ListBlock) {
          ListBlock list = (ListBlock) block;
          for (int i = 0; i < list.getItemCount(); i++) {
            ListItem item = list.getItem(i);
            // Items without a label, and all bullet, circle and diamond lists, get a bullet. Other
            // styles print the item's own label with a wider hanging indent (550/450 twips instead
            // of 350/250) to fit it.
            if (item.getLabel() == null || list.getStyle()==ListType.BULLET || list.getStyle()==ListType.CIRCLE || list.getStyle()==ListType.DIAMOND) {
              rtf.append("{\\pard\\li350\\fi-250 ");
              rtf.append(fontTag);
              rtf.append("\\bullet\\tab ");
            } else {
              rtf.append("{\\pard\\li550\\fi-450 ");
              rtf.append(fontTag);
              // label
              rtf.append(item.getLabel()).append("\\tab ");
            }
            // TEXT
            appendRun(rtf, colors, item);

            // Only the last item adds an extra line break, so items sit tight and the list as a
            // whole is followed by the same blank line as a paragraph.
            if (i >= list.getItemCount() - 1) {
              rtf.append("\\line\n");
            }
            rtf.append("\\par}");
          }

        } else if (block instanceof DelegatingTask) {
          // image blocks are not written

        } else if (block instanceof SmallBlock) {
          TextBlock paragraph = (TextBlock) block;

          rtf.append("{\\pard ");
          // SmallBlock text is set in the small font; the normal font is restored before the closing
          // line break.
          rtf.append(fontTagSmall);
          appendRun(rtf, colors, paragraph);
          rtf.append(fontTag);
          rtf.append("\\line\n");
          rtf.append("\\par}");

        } else {
          // normal paragraph
          TextBlock paragraph = (TextBlock) block;

          rtf.append("{\\pard ");
          rtf.append(fontTag);
          // TEXT
          appendRun(rtf, colors, paragraph);

          // Each paragraph ends with a line break inside the group plus \par, which leaves a blank
          // line between blocks.
          rtf.append("\\line\n");
          rtf.append("\\par}");
        }
      }

      // footer
      rtf.append("}");
      return rtf.toString();

    } else {
      return null;
    }
  }

  /**
   * Writes the characters of one block, opening and closing brace groups for link, color,
   * highlight, bold, italic, underline and strike as the style changes from one character to the
   * next. The state lives in the local current and flag variables. Each open style group needs one
   * closing brace, a link needs three, and everything still open after the last character is
   * closed so the block's output stays balanced.
   */
  private void appendRun(StringBuilder rtf, IntList colors, TextBlock block) {
    CharSequence text = block.getText();

    // convert string to styled text (might not have styles)
    StyledSequence styledText = (text instanceof StyledSequence) ? (StyledSequence) text : null;

    String currentLink = null;
    Integer currentColor = null;
    Integer currentHighlight = null;
    boolean bold = false;
    boolean italic = false;
    boolean underline = false;
    boolean strike = false;

    for (int c = 0; c < text.length(); c++) {
      // get character at position
      char ch = text.charAt(c);
      // character
      String character = String.valueOf(Chars.isHidden(ch) ? "" : ch);

      // Style groups are closed together and reopened below, so a changing style or link never
      // closes the wrong group.
      String nextLink = block.linkAt(c);
      CharacterStyle nextStyle = (styledText != null) ? styledText.styleAt(c) : null;
      // Inside a link the text color is ignored, since link text is drawn with \cf1; the style
      // step below applies the same rule.
      Color nextColor = (nextLink == null && nextStyle != null) ? nextStyle.getColor(Colors.NONE) : Colors.NONE;
      Integer nextColorIndex = (nextColor != Colors.NONE) ? colors.indexOf(nextColor.toInt(0, 0, 0, 0, 0, 0)) : null;
      Integer nextHighlight = (nextStyle != null && nextStyle.hasHighlight()) ? colors.indexOf(nextStyle.getHighlight()) : null;
      if (nextLink != currentLink || !Objects.equals(nextColorIndex, currentColor) || !Objects.equals(nextHighlight, currentHighlight)
          || bold != (nextStyle != null && nextStyle.isBold()) || italic != (nextStyle != null && nextStyle.isItalic())
          || underline != (nextStyle != null && nextStyle.isUnderline()) || strike != (nextStyle != null && nextStyle.isStrike())) {
        // Counts the open style groups to emit one brace each. The link is not closed here but in
        // the link step that follows.
        int open = (currentColor != null ? 1 : 0) + (currentHighlight != null ? 1 : 0) + (bold ? 1 : 0)
            + (italic ? 1 : 0) + (underline ? 1 : 0) + (strike ? 1 : 0);
        for (int g = 0; g < open; g++) {
          rtf.append("}");
        }
        currentColor = null;
        currentHighlight = null;
        bold = false;
        italic = false;
        underline = false;
        strike = false;
      }

      //
      // LINK
      //
      if (block.linkAt(c) != null) {
        // A different link closes the previous field's three groups before starting a new field.
        if (currentLink != block.linkAt(c)) {
          // close existing element
          if (currentLink != null) {
            rtf.append("}}}");
          }
          // new link
          currentLink = block.linkAt(c);
          // The field instruction carries the URL in quotes, and the result group shows the text
          // underlined in table color 1.
          rtf.append("{\\field{\\*\\fldinst HYPERLINK \"");
          appendFieldText(rtf, currentLink);
          rtf.append("\"}{\\fldrslt{\\ul\\cf1 ");
        }
      } else {
        // close link
        if (currentLink != null) {
          currentLink = null;
          rtf.append("}}}");
        }
      }

      // Without styled text only links and plain characters are written.
      if (styledText == null) {
        // no styles at all!

      } else if (styledText.styleAt(c) != null) {
        // style

        //
        // COLOR
        //
        Color color = (currentLink == null && styledText.styleAt(c) != null) ? styledText.styleAt(c).getColor(Colors.NONE) : Colors.NONE;
        if (color != Colors.NONE) {
          // new color
          int colorIndex = colors.indexOf(color.toInt(0, 0, 0, 0, 0, 0));
          // A new group is needed only when the table index changes, and the previous color group
          // is closed first so the two never overlap.
          if (currentColor == null || currentColor != colorIndex) {
            if (currentColor != null) {
              rtf.append("}");
            }
            // The group uses the index plus 2 to skip the default entry and the link blue, so the
            // first collected color writes \cf2.
            currentColor = colorIndex;
            // create cf element
            rtf.append("{\\cf").append(currentColor + 2).append(' ');
          }
        } else {
          // close color
          if (currentColor != null) {
            currentColor = null;
            rtf.append("}");
          }
        }

        //
        // HIGHLIGHT
        //
        if (styledText.styleAt(c).hasHighlight()) {
          // new highlight
          int colorIndex = colors.indexOf(styledText.styleAt(c).getHighlight());
          if (currentHighlight == null || currentHighlight != colorIndex) {
            if (currentHighlight != null) {
              rtf.append("}");
            }
            // Highlight is written both as \chcbpat with \chshdng0 and as \cb, each pointing at
            // the same table entry.
            currentHighlight = colorIndex;
            // create cb element
            rtf.append("{\\chshdng0\\chcbpat").append(currentHighlight + 2).append("\\cb").append(currentHighlight + 2).append(' ');
          }
        } else {
          // close highlight
          if (currentHighlight != null) {
            currentHighlight = null;
            rtf.append("}");
          }
        }

        //
        // BOLD
        //
        if (styledText.styleAt(c).isBold()) {
          // The flag makes bold open once for a run of bold characters and close on the first
          // character without it; the attributes below work the same way.
          if (!bold) {
            bold = true;
            rtf.append("{\\b ");
          }
        } else {
          // close element
          if (bold) {
            bold = false;
            rtf.append("}");
          }
        }

        //
        // ITALIC
        //
        if (styledText.styleAt(c).isItalic()) {
          if (!italic) {
            italic = true;
            rtf.append("{\\i ");
          }
        } else {
          // close element
          if (italic) {
            italic = false;
            rtf.append("}");
          }
        }

        //
        // UNDERLINE
        //
        if (styledText.styleAt(c).isUnderline()) {
          if (!underline) {
            underline = true;
            rtf.append("{\\ul ");
          }
        } else {
          // close element
          if (underline) {
            underline = false;
            rtf.append("}");
          }
        }

        //
        // STRIKE
        //
        if (styledText.styleAt(c).isStrike()) {
          if (!strike) {
            strike = true;
            rtf.append("{\\strike ");
          }
        } else {
          // close element
          if (strike) {
            strike = false;
            rtf.append("}");
          }
        }

        //
        // IMAGE
        //
        if (styledText.styleAt(c).hasImage()) {
          // Only desktop platforms embed pictures; elsewhere the image's string form is written in
          // its place.
          if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
            try {
              Surface drawable = styledText.styleAt(c).getImage();
              int width = drawable.getWidth();
              int height = drawable.getHeight();

              // An image with a zero or negative size is not encoded, and its string form is
              // written instead.
              if (width > 0 && height > 0) {
                { // convert drawable into PNG byte[]
                  Bitmap bitmap = Bitmap.create(drawable);
                  byte[] pngImage = PngEncoder.encode(bitmap);

                  // RTF image (PNG)
                  int factor = 5;
                  rtf.append("{");
                  rtf.append("\\pict\\pngblip");
                  rtf.append("\\picw").append(width);
                  rtf.append("\\pich").append(height);
                  // The goal size is in twips, five per pixel here, so a 100 by 50 image is shown
                  // as 500 by 250 twips.
                  rtf.append("\\picwgoal").append(width * factor);
                  rtf.append("\\pichgoal").append(height * factor);
                  // The PNG bytes follow the picture keywords as hex text after a space.
                  rtf.append(" ").append(Hex.Encoder.encode(pngImage));
                  rtf.append("}");
                }

                // we just placed the image, so we leave an empty character (nothing to write)
                character = "";

              } else {
                // just use the image metadata
                character = styledText.styleAt(c).getImage().toString();
              }

            } catch (Exception e) {
              // (visual error)
              Log.warn("Error converting visual to RFT image.", e);
              // Any failure while reading or encoding the image falls back to the image's string
              // form, so the character still produces output.
              character = styledText.styleAt(c).getImage().toString();
            }
          } else {
            // just use the image metadata
            character = styledText.styleAt(c).getImage().toString();
          }
        }

      } else {
        // no style at this position: close all open elements
        if (currentColor != null) {
          // The link is left alone here; it was already handled above for this character.
          currentColor = null;
          rtf.append("}");
        }
        if (currentHighlight != null) {
          currentHighlight = null;
          rtf.append("}");
        }
        if (bold) {
          bold = false;
          rtf.append("}");
        }
        if (italic) {
          italic = false;
          rtf.append("}");
        }
        if (underline) {
          underline = false;
          rtf.append("}");
        }
        if (strike) {
          strike = false;
          rtf.append("}");
        }
      }

      // A hidden character or a placed image leaves an empty string, so nothing is written for it.
      for (int i = 0; i < character.length(); i++) {
        // append character
        appendChar(rtf, character.charAt(i));
      }
    }

    // Closes whatever is still open after the last character. Every closer is a bare brace, so
    // only the number of braces matters, not their order.
    if (currentLink != null) {
      rtf.append("}}}");
    }
    if (currentColor != null) {
      rtf.append("}");
    }
    if (currentHighlight != null) {
      rtf.append("}");
    }
    if (bold) {
      rtf.append("}");
    }
    if (italic) {
      rtf.append("}");
    }
    if (underline) {
      rtf.append("}");
    }
    if (strike) {
      rtf.append("}");
    }
  }

  private void appendChar(StringBuilder rtf, char ch) {
    if (ch == '\n') {
      rtf.append("\\line\n");

    } else if (ch < 0x20) {
      // Control characters are written as escaped two-digit hex bytes.
      rtf.append("\\'");
      // The \' escape always reads two hex digits, so 0x07 must be written as \'07.
      if (ch < 0x10) {
        rtf.append('0');
      }
      rtf.append(Integer.toHexString(ch));

    } else if (ch < 0x80) {
      if (ch == '\\' || ch == '{' || ch == '}') {
        rtf.append('\\');
      }
      rtf.append(ch);

    } else {
      // non-ASCII: unicode control word with the signed 16-bit code and '?' as fallback character
      rtf.append("\\u").append((short) ch).append("?");
    }
  }

  /**
   * Escapes text for a quoted field instruction. A quote or backslash first gets an escaped
   * backslash, then appendChar escapes a backslash again, so a quote becomes two backslashes and
   * the quote, and a backslash becomes four backslashes.
   */
  private void appendFieldText(StringBuilder rtf, String text) {
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (ch == '"' || ch == '\\') {
        rtf.append("\\\\");
      }
      appendChar(rtf, ch);
    }
  }

  /**
   * Adds each distinct text color and highlight color of a block in order of first use, and that
   * order fixes the table positions appendRun finds with indexOf. Repeated colors are skipped so
   * each has one entry, and plain text without styles adds nothing.
   */
  private void collectColors(IntList colors, TextBlock block) {
    CharSequence text = block.getText();
    // convert string to styled text (might not have styles)
    StyledSequence styledText = (text instanceof StyledSequence) ? (StyledSequence) text : null;
    if (styledText != null) {
      for (int i = 0; i < styledText.length(); i++) {
        CharacterStyle style = styledText.styleAt(i);
        if (style != null) {
          Color color = style.getColor(Colors.NONE);
          if (color != Colors.NONE) {
            int colorValue = color.toInt(0, 0, 0, 0, 0, 0);
            if (!colors.contains(colorValue)) {
              colors.add(colorValue);
            }
          }
          if (style.hasHighlight()) {
            int colorValue = style.getHighlight();
            if (!colors.contains(colorValue)) {
              colors.add(colorValue);
            }
          }
        }
      }
    }
  }

}
