/*
 * Turns a markup string into a styled character sequence by parsing it into an Element tree and
 * walking that tree recursively. Each tag does one of three things: it appends content (line
 * break, time text, icon space, spinner), it changes a copied StyleBuilder that its children
 * inherit, or, for animated tags, it collects its children into a separate buffer that is wrapped
 * in an animation object when the tag closes. The IconResolver supplies icon surfaces, and the
 * Linker receives the offset and length of each LINK span once its children are parsed. A failure
 * at the top level falls back to the raw string, while most tag parameter errors are logged and
 * drop only that tag's effect.
 */
package com.elvovex.lib.a.h.c.markup;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.core.text.progress.animation.TextAnimation;
import com.elvovex.lib.core.text.progress.animation.Fade;
import com.elvovex.lib.core.text.progress.animation.ColorFade;
import com.elvovex.lib.core.text.progress.animation.Spinner;
import com.elvovex.lib.progress.animation.RichText;
import com.elvovex.lib.core.text.progress.animation.Shake;
import com.elvovex.lib.core.text.progress.animation.Scatter;
import com.elvovex.lib.core.text.progress.animation.Wave;
import com.elvovex.lib.core.text.progress.animation.Blink;
import com.elvovex.lib.core.text.progress.animation.Highlight;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.text.charset.SpaceWidth;
import com.elvovex.lib.text.markup.Element;
import com.elvovex.lib.text.markup.MarkupCodec;
import com.elvovex.lib.markup.StyleBuilder;
import com.elvovex.lib.markup.StyledChar;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.markup.StyledStringBuilder;

/**
 * Parses markup strings with color, style, icon, link and animation tags.
 */
public final class StringParser {
	
	/** Parses a given string. */
	static CharSequence parse(String text) {
		// Uses the empty resolver and the no-op linker, so a LINK tag still gets styled children
		// but its link callback does nothing.
		return parseWith(text, IconResolver.EMPTY, Linker.NONE);
	}

	/** Parses a string with the given resolver and linker */
	static CharSequence parseWith(String text, IconResolver resolver, Linker linker) {
		// Null gives null, and an empty string is returned as the same instance without being
		// parsed.
		if (text == null) {
			return null;
		}
		if (text.length() == 0) {
			return text;
		}
		
		// Any exception from parsing or building is logged, and the unformatted text is returned
		// instead of throwing to the caller.
		try {
			Element e = Element.parse(MarkupCodec.DEFAULT, text);

            // The input length serves only as the initial capacity; the root call starts with no
            // style.
            StyledStringBuilder builder = new StyledStringBuilder(text.length());
			return parseTokens(e, builder, null, resolver, linker);
		} catch (Exception ex) {
			Log.error(ex, "StringParser: error parsing text \"" + text + "\".");
			return text;
		}
	}

    /**
     * Recursive walk in three phases: handle the tag when it opens, parse its children in order,
     * then run close handling for tags that act on the children's output. The returned sequence
     * must replace the caller's buffer, because an append to a sequence that is not a builder, or
     * an animation wrap, produces a new sequence.
     */
    private static StyledSequence parseTokens(Element element, StyledSequence buffer, StyleBuilder style, IconResolver resolver, Linker linker) {
        // Keeps the caller's buffer so that an animated tag, which swaps in its own builder for
        // its children, can attach its wrapped result to the outer sequence at close.
        StyledSequence betweenBuffer = buffer;
    	// Style as inherited, before this tag's changes; LINK close reads its underline and color
    	// from it.
    	StyleBuilder betweenStyle = style;
        // Start offset of this element's output, used as the link span start.
        int oldLength = buffer.length();
        if (element.isTag()) {
        	String name = element.getName();
            if (name.equalsIgnoreCase("WRAP")) {
            	// line break
                buffer = appendChar(buffer, '\n', style);

            } else if (name.equalsIgnoreCase("TIME")) {
            	// current time
                String param;
                // The tag value is a String array of parameters, and the first one is the
                // date/time spec. Without one, the full current timestamp is used, so both date
                // and time get printed.
                if (element.getValue() != null && ((String[]) element.getValue()).length > 0) {
                    param = ((String[]) element.getValue())[0];
                } else {
                	param = CalendarTime.currentTime().format("{YYYY}-{MM}-{DD} {hh}:{mm}:{ss}");
                }

                try {
                	// default to current time unless specified
                	int year = Integer.MIN_VALUE;
                	int month = -1;
                	int day = -1;
                	int hour = -1;
                	int minute = -1;
                	int second = -1;

                    //separate date and time if both supplied
                	String date = null;
                	String time = null;
                    // A space separates the date from the time; without one, a '-' marks the text
                    // as a date only, and anything else is treated as a time.
                    int split = param.indexOf(' ');
                    if (split >= 0) {
                        date = param.substring(0, split);
                        time = param.substring(split + 1);
                    } else if (param.indexOf('-') >= 0) {
                    	// only date supplied
                        date = param;
                    } else {
                    	// only time supplied
                        time = param;
                    }

                    if (date != null) {
                        String[] split2 = StringUtil2.splitChar(date, '-');
                        // A date with fewer than two parts sets nothing.
                        if (split2.length >= 3) {
                        	// three items: assume yyyy-mm-dd
                        	year = Integer.parseInt(split2[0]);
                        	month = Integer.parseInt(split2[1]);
                        	day = Integer.parseInt(split2[2]);

                        } else if (split2.length >= 2) {
                        	// two items: assume mm-dd
                        	month = Integer.parseInt(split2[0]);
                        	day = Integer.parseInt(split2[1]);

                        }
                    }

                    if (time != null) {
                        String[] split2 = StringUtil2.splitChar(time, ':');
                        // A time with a single part, such as "5", sets nothing; if no date was set
                        // either, an empty string is appended.
                        if (split2.length >= 3) {
                        	// three items: we have hh:mm:ss
                        	hour = Integer.parseInt(split2[0]);
                        	minute = Integer.parseInt(split2[1]);
                        	second = Integer.parseInt(split2[2]);

                        } else if (split2.length >= 2) {
                        	// two items: we have hh:mm
                            hour = Integer.parseInt(split2[0]);
                            minute = Integer.parseInt(split2[1]);

                        }
                    }

                    //compute the time now including specified overrides (default to now)
                    CalendarTime calendar = CalendarTime.currentTime();
                    // Unset fields take the current value and the last argument is 0. For "12-25
                    // 18:30": month 12, day 25, hour 18 and minute 30, while year and second come
                    // from now.
                    calendar.set(year != Integer.MIN_VALUE ? year : calendar.getYear(), 
                    		month >= 0 ? month : calendar.getMonth(), 
                    		day >= 0 ? day : calendar.getDay(),
                    		hour >= 0 ? hour : calendar.getHour(), 
                    		minute >= 0 ? minute : calendar.getMinute(), 
                    		second >= 0 ? second : calendar.getSecond(), 0);

                    //output buffer
                    String output = "";

                    //add date if specified
                    if (day >= 0) {
                        // The printed format depends on which fields were given, not on the
                        // calendar. In the example year is unset, so the output is "{MMM} {D}"
                        // followed by ", " and "{hh}:{mm}".
                        if (year >= 0) {
                            //include year: yyyy-mm-dd
                            output += calendar.formatPattern("{YYYY}-{MM}-{DD}");
                            if (hour >= 0) {
                                //more items to transfer
                                output += " ";
                            }

                        } else {
                            //mm dd
                            output += calendar.formatPattern("{MMM} {D}");
                            if (hour >= 0) {
                                //more items to transfer
                                output += ", ";
                            }

                        }
                    }

                    //add time if specified
                    if (hour >= 0) {
                    	// Seconds are printed only when they were given explicitly.
                    	if (second >= 0) {
                    		//include seconds: hh:mm:ss
                            output += calendar.formatPattern("{hh}:{mm}:{ss}");
                    	} else {
                            output += calendar.formatPattern("{hh}:{mm}");
                    	}

                    }

                    //append the text
                    buffer = appendText(buffer, output, style);

                } catch (Exception ex) {
                	// A malformed number aborts the whole tag, so nothing is appended, but the
                	// children are still parsed below.
                	Log.error(ex, "Error parsing time");
                }

            } else if (name.equalsIgnoreCase("TINT")) {
            	// color
                if (element.getValue() != null && ((String[]) element.getValue()).length >= 1) {
                    try {
                    	// The first parameter is the color. If parsing throws, the error is logged
                    	// and the style stays unchanged.
                    	int color = ArgbColors.parseStrict(((String[]) element.getValue())[0]);

                    	if (((String[]) element.getValue()).length >= 2) {
                    		String blend = ((String[]) element.getValue())[1];
                            // A blend applies only when the second parameter is one character and
                            // the inherited style has a replacement blender; its value is then
                            // combined with the parsed color. Unknown letters keep the parsed
                            // color.
                            if (blend.length() == 1 && style != null) {
                            	ConstantBlender s = style.getReplacement();
                            	if (s != null) {
    	                            switch (((String[]) element.getValue())[1].charAt(0)) {
    	                            case 'm':
    	                            case 'M':
    	                                // multiply
    	                            	color = ArgbColors.multiply(s.getValue(), color);
    	                                break;
    	                            case 'd':
    	                            case 'D':
    	                            	color = ArgbColors.compositeOver(s.getValue(), color);
    	                                break;
    	                            case 'a':
    	                            case 'A':
    	                                // add
    	                            	color = ArgbColors.add(s.getValue(), color);
    	                                break;
    	                            default:
    	                                break;
    	                            }
                            	}
                            }
                    	}

                        // The style is copied rather than mutated because the parent keeps passing
                        // its own StyleBuilder to this element's siblings; a fresh builder is used
                        // when nothing is inherited. The later style tags follow the same rule.
                        style = style != null ? style.copy() : new StyleBuilder();
                        style.withColor(color);
                    } catch (Exception ex) {
                    	Log.error(ex, "Error parsing tint color.");
                    }
                }
                
            } else if (name.equalsIgnoreCase("FILL")) {
            	// color
                if (element.getValue() != null && ((String[]) element.getValue()).length >= 1) {
                    // The value is parsed like TINT's color; on failure the error is logged and
                    // the style is unchanged.
                    try {
                    	int color = ArgbColors.parseStrict(((String[]) element.getValue())[0]);
                        style = style != null ? style.copy() : new StyleBuilder();
                        style.setSize(color);
                    } catch (Exception ex) {
                    	Log.error(ex, "Error parsing fill color.");
                    }
                }
                
            } else if (name.equalsIgnoreCase("LINE")) {
            	// underline
                style = style != null ? style.copy() : new StyleBuilder();
                style.underline();
                
            } else if (name.equalsIgnoreCase("KILL")) {
            	// strikethrough
				style = style != null ? style.copy() : new StyleBuilder();
                style.strike();
                
            } else if (name.equalsIgnoreCase("BOLD")) {
            	// bold
                style = style != null ? style.copy() : new StyleBuilder();
                style.superscript();

            } else if (name.equalsIgnoreCase("SKEW")) {
            	// italic
                style = style != null ? style.copy() : new StyleBuilder();
                style.subscript();

            } else if (name.equalsIgnoreCase("MONO")) {
                style = style != null ? style.copy() : new StyleBuilder();
                style.bold();

            } else if (name.equalsIgnoreCase("CODE")) {
                style = style != null ? style.copy() : new StyleBuilder();
                style.italic();
                
            } else if (name.equalsIgnoreCase("ICON")) {
            	// icon
                Surface icon;
            	// A missing resolver is logged, and a missing parameter leaves the icon null
            	// without any log entry.
            	if (resolver != null) {
                    if (element.getValue() != null && ((String[]) element.getValue()).length >= 1) {
                        icon = resolver.resolve(((String[]) element.getValue())[0]);
                    } else {
                    	icon = null;
                    }
            	} else {
                	Log.error("ICON created without lookup.");
                	icon = null;
            	}
                // A found icon is attached to a copied style, and one space character as wide as
                // the icon reserves room for it. Otherwise a width-16 space is appended, so an
                // unresolved icon still takes up space.
                if (icon != null) {
                	style = style != null ? style.copy() : new StyleBuilder();
                    style.setLink(icon);
                    buffer = appendChar(buffer, SpaceWidth.spaceOfWidth(icon.getWidth()), style);
                } else {
                    buffer = appendChar(buffer, SpaceWidth.spaceOfWidth(16), style);
                }
                
            } else if (name.equalsIgnoreCase("LINK")) {
            	// URL link
            	if (element.getValue() != null && ((String[]) element.getValue()).length >= 1 && linker != null && linker.isActive()) {
                	// Applies only with a URL and an active linker: children get the linker's
                	// color and optional underline. The link call itself happens at close.
                	style = style != null ? style.copy() : new StyleBuilder();
                    style.withColor(linker.getColor());
                    if (linker.isUnderlined()) {
                    	style.underline();
                    }
				}
                
            } else if (name.equalsIgnoreCase("ROLL") || name.equalsIgnoreCase("RISE") || name.equalsIgnoreCase("FADE") || name.equalsIgnoreCase("GLOW") || name.equalsIgnoreCase("WINK") || name.equalsIgnoreCase("WIPE") || name.equalsIgnoreCase("WAVE") || name.equalsIgnoreCase("VIBE")) {
                // animated tags collect their children in a new buffer, which is wrapped and appended after the children are parsed
            	buffer = new StyledStringBuilder(32);
                
            } else if (name.equalsIgnoreCase("LOOP")) {
            	try {
	            	CharSequence[] frame = null;
	            	long duration;

	            	String[] param = (String[]) element.getValue();
	            	// With two or more values, the first is the interval and the rest are frames,
	            	// each styled with the current style; for example ["200","a","b"] gives
	            	// interval 200 and frames "a" and "b". A single value or none gives interval
	            	// 100 and no frames.
	            	if (param != null && param.length > 1) {
	                    //text frames list
	                    duration = ArrayUtil.parseInt(param[0]);
	                	frame = new StyledStringBuilder[param.length-1];
	                    for (int i=1; i<param.length; i++) {
	                    	frame[i-1] = new StyledStringBuilder(param[i].length())
    	                				.append(param[i], style);
	                    }

	            	} else {
	                    // no hint given: use default
	                    duration = 100;
	                	frame = ArrayUtil.EMPTY_STRINGS;

	            	}
	            	
	            	// The font is null when no ViewFactory instance exists.
	            	TextRenderer font = (ViewFactory.getInstance() != null) ? ViewFactory.getInstance().getNormalFont() : null;
                    // The spinner is attached before the children are parsed, so any child text
                    // follows it.
                    buffer = buffer.concat(new Spinner().withInterval(duration).frames(frame, font));
	
				} catch (Exception ex) {
					// If anything here throws, nothing is appended for the spinner.
					Log.error(ex, "Error parsing loop animation.");
				}
            	
            } else {
            	// An unknown tag is only warned about; its children are still parsed with the
            	// inherited style.
            	Log.warn("Unrecognized tag while parsing string: {0}.", name);
            }

        } else if (element.getName() != null) {
            // A non-tag element carries its text as its name.
            buffer = appendText(buffer, element.getName(), style);
        }

        // parse children
        for (int i = 0; i < element.getChildCount(); i++) {
            // Each child gets this element's possibly modified style and the buffer returned by
            // the previous child, so the output follows document order.
            buffer = parseTokens(element.getChild(i), buffer, style, resolver, linker);
        }

        // close tags that act on the parsed children
        if (element.isTag()) {
            String name = element.getName();
        	if (name.equalsIgnoreCase("LINK")) {
            	// Runs whenever a URL and a linker exist, even an inactive one, because only the
            	// opening styling checks isActive. The span covers the children's output: if the
            	// buffer held 10 characters and the children added "docs", link gets start 10 and
            	// length 4.
            	if (element.getValue() != null && ((String[]) element.getValue()).length >= 1 && linker != null) {
            		String url = ((String[]) element.getValue())[0];
            		boolean underlined;
            		int color;
                    // Underline and color come from the inherited style applied to
                    // ConstantBlender.ZERO; with no inherited style they are false and 0.
                    if (betweenStyle != null) {
                        underlined = betweenStyle.apply(ConstantBlender.ZERO) != ConstantBlender.ZERO;
                        color = betweenStyle.apply(ConstantBlender.ZERO).blend(0, 0, 0, 0, 0, 0);
                    } else {
                    	underlined = false;
                    	color = 0;
                    }
                    linker.link(url, underlined, color, oldLength, buffer.length() - oldLength);

				} else {
					// Logged when the URL parameter or the linker is missing.
					Log.warn("Link found but no linker.");
				}

            } else if (name.equalsIgnoreCase("ROLL")) {
                // The duration comes from the first parameter, defaulting to 2500, and a parse
                // error also yields 2500.
                long duration;
                if (element.getValue() != null) {
                	try {
                		String[] param = (String[]) element.getValue();
                		if (param.length >= 1) {
                			duration = ArrayUtil.parseInt(param[0]);
                		} else {
                			duration = 2500;
                		}

                	} catch (Exception ex) {
						Log.error(ex, "Error parsing loop animation.");
						duration = 2500;

					}
                } else {
                	duration = 2500;
                }
                // Here buffer is the tag's own builder from the open phase, holding only the
                // children. The wrapped result is attached to the outer sequence, so the caller
                // continues on that.
                buffer = betweenBuffer.concat(new RichText().setText(buffer, false).setPadding(duration));
                
            } else if (name.equalsIgnoreCase("RISE")) {
            	long duration;
                if (element.getValue() != null) {
                	try {
                		String[] param = (String[]) element.getValue();
                		if (param.length >= 1) {
                			duration = ArrayUtil.parseInt(param[0]);
                		} else {
                			duration = 2500;
                		}

                	} catch (Exception ex) {
						Log.error(ex, "Error parsing rising animation.");
						duration = 2500;

					}
                } else {
                	duration = 2500;
                }
                // Same parameter handling as ROLL, but the duration becomes the delay of a Shake
                // animation.
                buffer = betweenBuffer.concat(new TextAnimation(Shake.create()).setText(buffer).withDelay(duration));
                
            } else if (name.equalsIgnoreCase("FADE")) {
            	float strength;
                long period;
                if (element.getValue() != null) {
                	try {
                		String[] param = (String[]) element.getValue();
                		if (param.length >= 1) {
                			// Strength defaults to 0 and period to 1000. If either value fails to
                			// parse, both fall back to their defaults, even one that had already
                			// been read.
                			strength = Float.parseFloat(param[0]);
                		} else {
                			strength = 0;
                		}
                		if (param.length >= 2) {
                			period = ArrayUtil.parseInt(param[1]);
                		} else {
                			period = 1000;
                		}
                		
                	} catch (Exception ex) {
						Log.error(ex, "Error parsing flashing animation.");
						strength = 0;
						period = 1000;

					}
                } else {
                	strength = 0;
                	period = 1000;
                }
                buffer = betweenBuffer.concat(new TextAnimation(Fade.create(strength, period)).setText(buffer));
                
            } else if (name.equalsIgnoreCase("GLOW")) {
                int color;
                long period;
                if (element.getValue() != null) {
                	try {
                		String[] param = (String[]) element.getValue();
                		if (param.length >= 1) {
                			// Color defaults to 0xFFFFFFFF and period to 1000. A failure in the
                			// second value also resets an already parsed color.
                			color = ArgbColors.parseStrict(param[0]);
                		} else {
                			color = 0xFFFFFFFF;
                		}
                		if (param.length >= 2) {
                			period = ArrayUtil.parseInt(param[1]);
                		} else {
                			period = 1000;
                		}
                		
                	} catch (Exception ex) {
						Log.error(ex, "Error parsing flashing animation.");
						color = 0xFFFFFFFF;
						period = 1000;
						
					}
                } else {
                	color = 0xFFFFFFFF;
                	period = 1000;
                }
                buffer = betweenBuffer.concat(new TextAnimation(ColorFade.create(color, period)).setText(buffer));
                
            } else if (name.equalsIgnoreCase("WINK")) {
                int color;
                long period;
                if (element.getValue() != null) {
                	try {
                		String[] param = (String[]) element.getValue();
                		// Same as GLOW, except the period defaults to 500.
                		if (param.length >= 1) {
                			color = ArgbColors.parseStrict(param[0]);
                		} else {
                			color = 0xFFFFFFFF;
                		}
                		if (param.length >= 2) {
                			period = ArrayUtil.parseInt(param[1]);
                		} else {
                			period = 500;
                		}
                		
                	} catch (Exception ex) {
						Log.error(ex, "Error parsing flashing animation.");
						color = 0xFFFFFFFF;
						period = 500;
						
					}
                } else {
                	color = 0xFFFFFFFF;
                	period = 500;
                }
                buffer = betweenBuffer.concat(new TextAnimation(Blink.create(color, period)).setText(buffer));

            } else if (name.equalsIgnoreCase("WIPE")) {
                int color;
                long duration;
                if (element.getValue() != null) {
                	try {
                		String[] param = (String[]) element.getValue();
                		// Color plus a duration defaulting to 2500; the duration becomes the delay
                		// of the Highlight animation.
                		if (param.length >= 1) {
                			color = ArgbColors.parseStrict(param[0]);
                		} else {
                			color = 0xFFFFFFFF;
                		}
                		if (param.length >= 2) {
                			duration = ArrayUtil.parseInt(param[1]);
                		} else {
                			duration = 2500;
                		}
                		
                	} catch (Exception ex) {
						Log.error(ex, "Error parsing flashing animation.");
						color = 0xFFFFFFFF;
	                    duration = 2500;
						
					}
                } else {
                	color = 0xFFFFFFFF;
                    duration = 2500;
                }
                buffer = betweenBuffer.concat(new TextAnimation(Highlight.create(color)).setText(buffer).withDelay(duration));

            } else if (name.equalsIgnoreCase("WAVE")) {
                // WAVE and VIBE take no parameters; any given are ignored.
                buffer = betweenBuffer.concat(new TextAnimation(Wave.create()).setText(buffer));

            } else if (name.equalsIgnoreCase("VIBE")) {
                buffer = betweenBuffer.concat(new TextAnimation(Scatter.create()).setText(buffer));

            }
        }
        // For tags without close handling, this is whatever the open phase and the children
        // produced.
        return buffer;
    }
    
    /**
     * A builder is appended in place and returned; any other sequence is concatenated with a new
     * StyledChar, producing a new sequence, which is why callers reassign.
     */
    private static StyledSequence appendChar(StyledSequence buffer, char ch, StyleBuilder style) {
    	if (buffer instanceof StyledStringBuilder) {
    		return ((StyledStringBuilder)buffer).append(ch, style);
    	} else {
	    	// returns a new sequence (concatenated)
	    	return buffer.concat(new StyledChar().set(ch, style));
    	}
    }
    
    private static StyledSequence appendText(StyledSequence buffer, String text, StyleBuilder style) {
    	if (buffer instanceof StyledStringBuilder) {
    		return ((StyledStringBuilder)buffer).append(text, style);
    	} else {
    		// Non-builder case: the text is filled into a fresh builder with the style, and that
    		// builder is concatenated onto the sequence.
    		return buffer.concat(new StyledStringBuilder(text.length()).replace(text, style));
    	}
    }

}
