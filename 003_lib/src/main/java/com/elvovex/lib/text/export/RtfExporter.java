/*
 * Converts a RichText document into an RTF string, and from that into ASCII bytes. toRtf makes two
 * passes over the parts. The first pass uses collectColors to gather every distinct color and size
 * value from styled text into an IntList, which becomes the color table. The second pass writes
 * each part as an RTF paragraph group whose text goes through appendRun. appendRun tracks which
 * style, color and hyperlink groups are open so that the braces always balance, and appendChar
 * escapes each character. The list is shared by both passes, so a value's position in it fixes its
 * color table index.
 */
package com.elvovex.lib.text.export;

import com.elvovex.lib.text.charset.CharsetAscii;
import com.elvovex.lib.text.charset.CharsetHexLower;
import com.elvovex.lib.text.charset.SpaceWidth;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.lifecycle.DelegatingTask;
import com.elvovex.lib.lifecycle.Formattable;
import com.elvovex.lib.lifecycle.HeadingBlock;
import com.elvovex.lib.lifecycle.ListBlock;
import com.elvovex.lib.lifecycle.ListItem;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.lifecycle.PlainBlock;
import com.elvovex.lib.lifecycle.QuoteBlock;
import com.elvovex.lib.lifecycle.SmallBlock;
import com.elvovex.lib.lifecycle.TextBlock;
import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.render.PngEncoder;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;
import java.util.Objects;

/**
 * Text exporter that supports RTF format.
 */
public final class RtfExporter implements TextExporter {

	/**
	 * Shared instance; the exporter holds no per-call state, so one object serves all callers.
	 */
	public static final RtfExporter INSTANCE = new RtfExporter();
	
	/**
	 * Private constructor.
	 */
	private RtfExporter() {
		// nothing
	}
	
	@Override
	public String getName() {
		// Serves as the export file extension name.
		return "rtf";
	}

	@Override
	public byte[] export(RichText text) {
		return CharsetAscii.INSTANCE.encode(toRtf(text));
	}
	
	
	/**
	 * Encodes the given rich text object into RTF string.
	 */
	public String toRtf(RichText text) {
		if (text != null) {

			// make sure we know all colors used
			IntList colors = new IntList(16);
			// Colors are collected before any output because the color table sits in the header,
			// ahead of the text that refers to it.
			for (int i = 0; i < text.size(); i++) {
				Formattable part = text.getPart(i);

				// colors
				if (part instanceof ListBlock) {
					// color table colors
					ListBlock list = (ListBlock)part;
						
					for (int j = 0; j < list.getItemCount(); j++) {
						// collect colors of items
						ListItem listItem = list.getItem(j);
						// Each list item carries its own styled text, so colors are gathered item
						// by item.
						collectColors(colors, listItem);
					}
						
				} else {
					// color table colors
					TextBlock textBlock = (TextBlock)part;
					// Every part that is not a list is read as a TextBlock here.
					collectColors(colors, textBlock);
				}
				
			}

			// build the color table
			String tableColors = "";
			// These entries follow three fixed ones: the empty auto entry 0, gray 230 at 1 (used
			// as italic shading) and blue 0/0/238 at 2 (used for links), so the value at list
			// position p becomes color index p + 3.
			for (int i = 0; i < colors.size(); i++) {
				int color = colors.get(i);
				
				// Each int is split as 0xRRGGBB; for example 0x336699 gives
				// \red51\green102\blue153;.
				tableColors = tableColors
						+ "\\red" + ((color >> 16) & 0xFF) 
						+ "\\green" + ((color >> 8) & 0xFF)
						+ "\\blue" + ((color) & 0xFF)
						+ ";";
			}

			// sizes
			StringBuilder builder = new StringBuilder(text.size() * 512);
			// RTF sizes are in half-points: fs24 is 12 pt body text, fs36 and fs28 are 18 pt and
			// 14 pt headings, fs16 is 8 pt small text, and f1 selects Courier at 10.5 pt.
			String f0 = "\\f0\\fs24 ";
			String f0h1 = "\\f0\\fs36 ";
			String f0h2 = "\\f0\\fs28 ";
			String f0p = "\\f0\\fs16 ";
			String f1 =  "\\f1\\fs21"; 

			builder.append("{\\rtf1\\ansi\\deff0 ");

			// font table
			builder.append("{\\fonttbl\n");
			// Font 0 is the body font; font 1 is Courier, which f1 selects for bold, italic and
			// preformatted text.
			builder.append("{\\f0 Times New Roman;}\n");
			builder.append("{\\f1 Courier;}\n");
			builder.append("}\n");

			// color table
			builder.append("{\\colortbl ;" + "\\red230\\green230\\blue230;" + "\\red0\\green0\\blue238;" + tableColors + "}\n");

			// loop through parts (of text)
			for (int i = 0; i < text.size(); i++) {
				Formattable part = text.getPart(i);

				if (part instanceof HeadingBlock) {
					// header text
					HeadingBlock heading = (HeadingBlock)part;

					// heading text
					builder.append("{\\pard ");
					// Level-one headings are set at 18 pt and all other headings at 14 pt.
					builder.append(heading.isLevelOne() ? f0h1 : f0h2);
					builder.append("\\b ");
					appendRun(builder, colors, f1, heading);
					// Switching to 8 pt before the \line keeps the blank line after a heading
					// small.
					builder.append(f0p);
					builder.append("\\line\n");

					builder.append("\\par}");

				} else if (part instanceof ListBlock) {
					// list items
					ListBlock list = (ListBlock)part;

					for (int j = 0; j < list.getItemCount(); j++) {
						// item text
						ListItem listItem = list.getItem(j);

						// Items with no label text, and bullet, circle or diamond lists, get a
						// bullet with a hanging indent of left 350 and first line -250 twips;
						// otherwise the item's own label text goes before the tab, with a wider
						// 550/-450 indent.
						if ((listItem.getText() == null) || (list.getType() == ListType.BULLET) || (list.getType() == ListType.CIRCLE) || (list.getType() == ListType.DIAMOND)) {
							// fix margins
							builder.append("{\\pard\\li350\\fi-250 ");
							builder.append(f0);

							// bullet
							builder.append("\\bullet\\tab ");
						} else {
							// fix margins
							builder.append("{\\pard\\li550\\fi-450 ");
							builder.append(f0);

							// item text
							builder.append(listItem.getText()).append("\\tab ");
						}
						appendRun(builder, colors, f1, listItem);

						// close item
						if (j >= list.getItemCount() - 1) {
							// Only the last item gets the extra line break, which separates the
							// whole list from the next part.
							builder.append("\\line\n");
						} 

						builder.append("\\par}");
					} 
				} else if (part instanceof DelegatingTask) {
					// image block -- skipped
				} else if (part instanceof PlainBlock) {
					// plain block -- skipped
				} else if (part instanceof SmallBlock) {
					// paragraph
					SmallBlock paragraph = (SmallBlock)part;
					builder.append("{\\pard ");

					// paragraph text
					builder.append(f0p);
					appendRun(builder, colors, f1, paragraph);
					// The body size is restored before the trailing break, so that break is full
					// height rather than 8 pt.
					builder.append(f0);

					builder.append("\\line\n");
					builder.append("\\par}");

				} else if (part instanceof QuoteBlock) {
					// shaded block
					QuoteBlock shaded = (QuoteBlock)part;
					// \shading1000 shades the paragraph at 10 percent, since the value is in
					// hundredths of a percent.
					builder.append("{\\pard\\shading1000 ");

					// shaded text
					if (shaded.isPreformatted()) {
						// Preformatted quote blocks start in Courier; others start in the body
						// font.
						builder.append(f1);
					} else {
						builder.append(f0);
					}
					appendRun(builder, colors, f1, shaded);

					builder.append("\\par}");
					// Here the line break follows the closed paragraph group instead of ending
					// inside it.
					builder.append("\\line\n");

				} else {
					// text block
					TextBlock textBlock = (TextBlock)part;

					builder.append("{\\pard ");
					builder.append(f0);
					appendRun(builder, colors, f1, textBlock);
					builder.append("\\line\n");
					builder.append("\\par}");
				}
			}
			// Closes the outer {\rtf1 group opened at the start.
			builder.append("}");

			return builder.toString();
		} else {
			// Null input produces no document.
			return null;
		}
	}
	
	/**
	 * Appends a run of text (with styles).
	 */
	private void appendRun(StringBuilder builder, IntList colors, String f1, TextBlock textBlock) {
		// Writes the rendered text one character at a time, emitting only the braces a style
		// change needs. The flags map as follows: bold is set for superscript and writes \b;
		// f1Bold is set for bold and writes the Courier font; italic is set for subscript and
		// writes \i; f1Italic is set for italic and writes Courier on gray; size becomes a
		// background color.
		CharSequence content = textBlock.getRendered();
		StyledSequence styledString = content instanceof StyledSequence ? (StyledSequence)content : null;
		String link = null;
		Integer color = null;
		Integer size = null;
		boolean bold = false;
		boolean f1Bold = false;
		boolean italic = false;
		boolean f1Italic = false;
		boolean underline = false;
		boolean strike = false;

		for (int j = 0; j < content.length(); j++) {
			char ch = content.charAt(j);
			// Private-use characters become an empty string and are dropped; v may later be
			// replaced by an image or its description.
			String v = String.valueOf(SpaceWidth.isPrivateUseChar(ch) ? "" : ch);

			// Style groups are closed together and reopened below, so a changing style or link never
			// closes the wrong group.
			String nextLink = textBlock.getTextAt(j);
			Style nextStyle = (styledString != null) ? styledString.styleAt(j) : null;
			// Inside a link no color is computed, so link text keeps the blue of the field group.
			Blender nextBlender = (nextLink == null && nextStyle != null) ? nextStyle.apply(ConstantBlender.ZERO) : ConstantBlender.ZERO;
			// This repeats the computation in collectColors, so the value looked up is one that
			// was collected.
			Integer nextColor = (nextBlender != ConstantBlender.ZERO) ? colors.indexOf(nextBlender.blend(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)) : null;
			Integer nextSize = (nextStyle != null && nextStyle.hasSize()) ? colors.indexOf(nextStyle.getSize()) : null;
			if (nextLink != link || !Objects.equals(nextColor, color) || !Objects.equals(nextSize, size)
					|| bold != (nextStyle != null && nextStyle.isSuperscript()) || f1Bold != (nextStyle != null && nextStyle.isBold())
					|| f1Italic != (nextStyle != null && nextStyle.isItalic()) || italic != (nextStyle != null && nextStyle.isSubscript())
					|| underline != (nextStyle != null && nextStyle.isUnderline()) || strike != (nextStyle != null && nextStyle.isStrike())) {
				// Each open style group accounts for exactly one brace, so closing this many
				// unwinds them all while the link field's own braces stay open.
				int open = (color != null ? 1 : 0) + (size != null ? 1 : 0) + (bold ? 1 : 0) + (f1Bold ? 1 : 0)
						+ (f1Italic ? 1 : 0) + (italic ? 1 : 0) + (underline ? 1 : 0) + (strike ? 1 : 0);
				for (int g = 0; g < open; g++) {
					builder.append("}");
				}
				color = null;
				size = null;
				bold = false;
				f1Bold = false;
				f1Italic = false;
				italic = false;
				underline = false;
				strike = false;
			}

			// Links are compared by reference. Whenever the link changed, the style groups were
			// already closed above, so the "}}}" here closes only the three groups of the previous
			// field.
			if (textBlock.getTextAt(j) != null) {
				if (link != textBlock.getTextAt(j)) {
					if (link != null) {
						// close the link
						link = null;
						builder.append("}}}");
					}

					// start the new link
					link = textBlock.getTextAt(j);
					// The instruction group holds the quoted target; the result group shows the
					// text underlined in color 2.
					builder.append("{\\field{\\*\\fldinst HYPERLINK \"");
					for (int k = 0; k < link.length(); k++) {
						// Quotes and backslashes in the target get two backslashes before
						// appendChar writes them with its own escaping.
						if ((link.charAt(k) == '"') || (link.charAt(k) == '\\')) {
							builder.append("\\\\");
						}
						appendChar(builder, link.charAt(k));
					}
					builder.append("\"}{\\fldrslt{\\ul\\cf2 ");
				}
			} else {
				if (link != null) {
					// close the link
					link = null;
					builder.append("}}}");
				}
			}

			// handle styled string ops
			if (styledString != null) {
				if (styledString.styleAt(j) != null) {
					// create a derived style
					Blender blender = link == null && styledString.styleAt(j) != null ? styledString.styleAt(j).apply(ConstantBlender.ZERO) : ConstantBlender.ZERO; 

					// color
					if (blender != ConstantBlender.ZERO) {
						// Example: a color at list position 0 gives lookup 0 and writes {\cf3 .
						int lookup = colors.indexOf(blender.blend(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f));

						// color is unboxed here, so the comparison is numeric.
						if ((color == null) || (color != lookup)) {
							if (color != null) {
								builder.append("}");
							}

							color = lookup;
							int index = color + 3;
							builder.append("{\\cf").append(index).append(' ');
						}
					} else {
						if (color != null) {
							color = null;
							builder.append("}");
						}
					}

					// size as the background color
					if (styledString.styleAt(j).hasSize()) {
						// Sizes were collected into the same list, so a size at list position p
						// becomes background index p + 3 through both \chcbpat and \cb.
						int lookup = colors.indexOf(styledString.styleAt(j).getSize());

						if ((size == null) || (size != lookup)) {
							if (size != null) {
								builder.append("}");
							}

							size = lookup;
							int index = size + 3;
							builder.append("{\\chshdng0\\chcbpat").append(index).append("\\cb").append(index).append(' ');
						}
					} else {
						if (size != null) {
							size = null;
							builder.append("}");
						}
					}

					// super-/subscript as bold font
					if (styledString.styleAt(j).isSuperscript()) {
						if (!bold) {
							bold = true;
							builder.append("{\\b ");
						}
					} else {
						if (bold) {
							bold = false;
							builder.append("}");
						}
					}

					// bold
					if (styledString.styleAt(j).isBold()) {
						if (!f1Bold) {
							f1Bold = true;
							builder.append("{" + f1 + " ");
						}
					} else {
						if (f1Bold) {
							f1Bold = false;
							builder.append("}");
						}
					}

					// italic as shading
					if (styledString.styleAt(j).isItalic()) {
						if (!f1Italic) {
							f1Italic = true;
							// Italic text uses Courier on background color 1, the gray table
							// entry.
							builder.append("{" + f1).append("\\chshdng0\\chcbpat").append(1).append("\\cb").append(1).append(' ');
						}
					} else {
						if (f1Italic) {
							f1Italic = false;
							builder.append("}");
						}
					}

					// sub-/superscript
					if (styledString.styleAt(j).isSubscript()) {
						if (!italic) {
							italic = true;
							builder.append("{\\i ");
						}
					} else {
						if (italic) {
							italic = false;
							builder.append("}");
						}
					}

					// underline
					if (styledString.styleAt(j).isUnderline()) {
						if (!underline) {
							underline = true;
							builder.append("{\\ul ");
						}
					} else {
						if (underline) {
							underline = false;
							builder.append("}");
						}
					}

					// strike-through
					if (styledString.styleAt(j).isStrike()) {
						if (!strike) {
							strike = true;
							builder.append("{\\strike ");
						}
					} else {
						if (strike) {
							strike = false;
							builder.append("}");
						}
					}

					// add an image on desktop
					if (styledString.styleAt(j).hasLink()) {
						// Pictures are embedded only on desktop; on other platforms the surface's
						// description text is written instead.
						if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
							// embed bitmaps
							try {								
								Surface surface = styledString.styleAt(j).getLink();
								int width = surface.getWidth();
								int height = surface.getHeight();
								
								// A surface with zero width or height falls back to its
								// description text.
								if ((width > 0) && (height > 0)) {
									// converts image to PNG
									byte[] png = PngEncoder.toPngBytes(Bitmap.fromSource(surface));

									// write the PNG as hex
									int dpi = 5;
									builder.append("{");
									builder.append("\\pict\\pngblip");
									builder.append("\\picw").append(width);
									builder.append("\\pich").append(height);
									// Goal sizes are the pixel sizes times 5; a 100 by 40 surface
									// gives \picwgoal500 and \pichgoal200.
									builder.append("\\picwgoal").append(width * dpi);
									builder.append("\\pichgoal").append(height * dpi);

									// The hex form of the PNG bytes follows the picture header
									// after a space.
									builder.append(" ").append(CharsetHexLower.INSTANCE.decode(png));
									builder.append("}");

									// The embedded picture replaces the character, so nothing else
									// is written for this position.
									v = "";
								} else {
									v = styledString.styleAt(j).getLink().toString();
								}
							} catch (Exception e) {
								// Any failure while converting falls back to the description text.
								Log.error(e, "Error converting visual to RFT image.");
								v = styledString.styleAt(j).getLink().toString();
							}
						} else {
							// visual uses description
							v = styledString.styleAt(j).getLink().toString();
						}
					}
				} else {
					// clear any lingering items
					if (color != null) {
						// With no style at this position, every open group is closed so the
						// character is written unformatted.
						color = null;
						builder.append("}");
					}

					// clear any lingering items
					if (size != null) {
						size = null;
						builder.append("}");
					}

					// clear any lingering items
					if (bold) {
						bold = false;
						builder.append("}");
					}

					// clear any lingering items
					if (f1Bold) {
						f1Bold = false;
						builder.append("}");
					}

					// clear any lingering items
					if (f1Italic) {
						f1Italic = false;
						builder.append("}");
					}

					// clear any lingering items
					if (italic) {
						italic = false;
						builder.append("}");
					}

					// clear any lingering items
					if (underline) {
						underline = false;
						builder.append("}");
					}

					// clear any lingering items
					if (strike) {
						strike = false;
						builder.append("}");
					}
				}
			}

			// add char
			for (int k = 0; k < v.length(); k++) {
				// An empty v writes nothing.
				appendChar(builder, v.charAt(k));
			}
		}

		// clear any lingering items
		if (link != null) {
			// After the last character, everything still open is closed so the caller's closing
			// paragraph brace matches.
			builder.append("}}}");
		}

		// clear any lingering items
		if (color != null) {
			builder.append("}");
		}

		// clear any lingering items
		if (size != null) {
			builder.append("}");
		}

		// clear any lingering items
		if (bold) {
			builder.append("}");
		}

		// clear any lingering items
		if (f1Bold) {
			builder.append("}");
		}

		// clear any lingering items
		if (f1Italic) {
			builder.append("}");
		}

		// clear any lingering items
		if (italic) {
			builder.append("}");
		}

		// clear any lingering items
		if (underline) {
			builder.append("}");
		}

		// clear any lingering items
		if (strike) {
			builder.append("}");
		}
	}
	
	/**
	 * Append RTF character and make escape any special characters.
	 */
	private void appendChar(StringBuilder builder, char c) {
		if (c == '\n') {
			// new-lines
			builder.append("\\line\n");
		} else if (c < 0x20) {
			// Control characters other than a new line are written as escaped two-digit hex bytes.
			builder.append("\\'");
			// Example: a tab (0x09) gives \'09 and 0x1B gives \'1b.
			if (c < 0x10) {
				builder.append('0');
			}
			builder.append(Integer.toHexString(c));
		} else if (c < 0x80) {
			// Backslash and braces are RTF syntax, so they get a backslash prefix; other
			// characters from 0x20 to 0x7F are written as they are.
			if ((c == '\\') || (c == '{') || (c == '}') ) {
				builder.append('\\');  // escape special characters
			}
			builder.append(c);
		} else {
			// unicode escape
			builder.append("\\u").append((short)c).append("?");
		}
	}

	/**
	 * Reusable method to extract colors.
	 */
	private void collectColors(IntList colors, TextBlock textBlock) {
		// color table colors
		CharSequence content = textBlock.getRendered();
		// Only StyledSequence content carries styles; other content adds nothing.
		StyledSequence styledString = content instanceof StyledSequence ? (StyledSequence)content : null;
		if (styledString != null) {
			
			for (int i = 0; i < styledString.length(); i++) {
				Style style = styledString.styleAt(i);
				if (style != null) {
					// color
					Blender blender = style.apply(ConstantBlender.ZERO);
					// Getting ConstantBlender.ZERO back means the style sets no color.
					if (blender != ConstantBlender.ZERO) {
						int color = blender.blend(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);

						// new color?
						if (!colors.contains(color)) {
							// Values are added once, in first-seen order, so a color used many
							// times gets a single table entry.
							colors.add(color);
						}
					}

					// size
					if (style.hasSize()) {
						int size = style.getSize();
						
						// new color?
						if (!colors.contains(size)) {
							// Sizes share the list with colors; a size equal to a value already
							// present reuses that entry.
							colors.add(size);
						}
					}
				}
			}
		}
	}
	
}
