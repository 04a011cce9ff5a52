package com.elvovex.lib.text.markup;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.i18n.MessageFormatter2;
import com.elvovex.lib.escape.Escaper;
import com.elvovex.lib.escape.WrapOptions;
import com.elvovex.lib.markup.TagMarkup;

public final class MarkupCodec implements MarkupFormat {

  public static final MarkupCodec DEFAULT = new MarkupCodec(TagMarkup.DECO, null);
  public static final MarkupCodec WRAPPED = new MarkupCodec(TagMarkup.DECO, TagMarkup.DECO.findEscape("WRAP"));

    /**
     * The syntax to read & write.
     */
    private final Escaper syntax;

    /**
     * The wrap tag or null for no line wrapping.
     */
    private final WrapOptions wrapOptions;

    /**
     * Constructor for syntax and wrap tag.
     *
     * @param syntax the syntax.
     * @param wrapOptions the wrap tag, or null for no line wrapping.
     */
    private MarkupCodec(final Escaper syntax, final WrapOptions wrapOptions) {
        this.syntax = syntax;
        this.wrapOptions = wrapOptions;
    }

    /**
     * Returns the syntax.
     *
     * @return the syntax.
     */
    public Escaper getSyntax() {
        return syntax;
    }

    /**
     * The builder collects characters until a tag end completes a tag; each tag flushes the text
     * before it. The character values come from the syntax.
     */
    @Override
    public void parse(final TagListener listener, final String text) {
        StringBuilder builder = new StringBuilder(256);
        final char tagStart = syntax.getPrimaryChar();
        final char tagEnd = syntax.getSecondaryChar();
        final char tagClose = syntax.getQuoteChar();

        // parse the text...
        int pos = 0;
        while (pos < text.length()) {
            char c = text.charAt(pos++);

            // add to builder...
            builder.append(c);
            int bufLen = builder.length();

            if (c == tagEnd) {
                // look for last start tag
                for (int i = bufLen - 2; i >= 0; i--) {
                    if (builder.charAt(i) == tagStart) {
                        // look for tag (starting with a letter or quote)...
                        char n = builder.charAt(i + 1);
                        if (((n >= 'a') && (n <= 'z')) || ((n >= 'A') && (n <= 'Z')) || (n == tagClose)) {
                            // print text before tag
                            if (i > 0) {
                                listener.text(syntax.unescape(builder.substring(0, i)));
                            }

                            // close or open tag?
                            if (builder.charAt(i + 1) == tagClose) {
                                // close tag
                                listener.closeTag(builder.substring(i + 2, bufLen - 1));
                            } else {
                                // open tag
                                String tag = builder.substring(i + 1, bufLen - 1);
                                String[] value = null;

                                // value?
                                final int valueIndex = tag.indexOf(syntax.getTertiaryChar());
                                if (valueIndex >= 0) {
                                    value = StringUtil2.splitChar(tag.substring(valueIndex + 1), syntax.getEndChar());
                                    for (int j = 0; j < value.length; j++) {
                                        value[j] = syntax.unescape(value[j]);
                                    }

                                    tag = tag.substring(0, valueIndex);
                                }

                                // tag pair
                                listener.openTag(tag, value);
                                // in case the tag needs closing too...
                                if (syntax.isAllowed(tag)) {
                                    listener.closeTag(tag);
                                }
                            }

                            // clear builder for next segment
                            builder.setLength(0);
                        }

                        break;
                    }
                }
            } else if (wrapOptions == null) {
              // Nothing to do here...
            } else if (c == '\n') {
                // line wrap...
                if (bufLen >= 2 && builder.charAt(bufLen - 2) == '\r') {
                    // remove \r\n
                    if (bufLen > 2) {
                        listener.text(syntax.unescape(builder.substring(0, bufLen - 2)));
                    }
                } else {
                    // remove \n
                    if (bufLen > 1) {
                        listener.text(syntax.unescape(builder.substring(0, bufLen - 1)));
                    }
                }
                listener.openTag(wrapOptions.getName(), null);
                listener.closeTag(wrapOptions.getName());

                // clear buffer for next
                builder.setLength(0);
            } else if (c == '\r' && (pos >= text.length() || text.charAt(pos) != '\n')) {
                // line wrap (a \r\n pair is left to the \n branch)...
                // remove \r
                if (bufLen > 1) {
                    listener.text(syntax.unescape(builder.substring(0, bufLen - 1)));
                }
                listener.openTag(wrapOptions.getName(), null);
                listener.closeTag(wrapOptions.getName());

                // clear buffer for next
                builder.setLength(0);
            }
        }

        // add rest of text...
        if (builder.length() > 0) {
            listener.text(syntax.unescape(builder.toString()));
        }
    }

    /**
     * Checks whether the two texts match in sense. This checks all
     * tags and sequence of nested tags to match except those used
     * as text formatting elements.
     *
     * @param text the text to check.
     * @param other the other text, usually the translation.
     * @return true if both texts match.
     */
    public boolean matches(final String text, final String other) {
        // Both texts are run through MessageFormatter2.formatIndexed before parsing, so tag
        // structures are compared after formatting. Any exception is logged and reported as a
        // mismatch.
        try {
            // text object structure
            RootElement textElement = Element.parse(this, MessageFormatter2.formatIndexed(text));
            RootElement otherElement = Element.parse(this, MessageFormatter2.formatIndexed(other));
            if (textElement.matches(otherElement)) {
                // then check these special cases:
                final String startArg = "" + getSyntax().getPrimaryChar();
                final String endArg = "" + getSyntax().getSecondaryChar();
                final String quoteArg = "" + getSyntax().getQuoteChar();
                // The tree comparison ignores order among siblings, and allowed tags have no
                // children, so each escape's open and open-close patterns are also counted as raw
                // substrings on both sides.
                for (int i = 0; i < getSyntax().getEscapeCount(); i++) {
                    // unary tag
                    final String unaryTag = getSyntax().getEscape(i).getName();
                    // open
                    final String matchTag = startArg + unaryTag;
                    // open & immediate close
                    final String matchTagFull = startArg + quoteArg + unaryTag + endArg;

                    // count on both sides should be idential
                    final int textTagCount = StringUtil2.countOf(text, matchTag);
                    final int textTagFullCount = StringUtil2.countOf(text, matchTagFull);
                    // count on both sides should be idential
                    if (textTagCount != StringUtil2.countOf(other, matchTag)
                            || textTagFullCount != StringUtil2.countOf(other, matchTagFull)) {
                        return false;
                    }
                }

                // passed all!
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            // The message holds both full texts.
            Log.error("Error matching the texts \"" + text + "\" and \"" + other + "\".");
            return false;
        }
    }

    /**
     * Writes a tag.
     *
     * @param builder where to write.
     * @param element the element to write.
     */
    public void writeTag(StringBuilder builder, Element element) {
        // add opening tag...
        builder.append(syntax.getPrimaryChar());
        builder.append(element.getName());

        // add optional value...
        if (element.getValue() != null) {
            builder.append(syntax.getTertiaryChar());
            for (int i = 0; i < ((String[])element.getValue()).length; i++) {
                // separate multiple values...
                if (i > 0) {
                    builder.append(syntax.getEndChar());
                }
                // value
                String value = syntax.escape(((String[])element.getValue())[i]);
                builder.append(value);
            }
        }

        builder.append(syntax.getSecondaryChar());
    }

    /**
     * Writes a tag close.
     *
     * @param builder where to write.
     * @param element the element to write.
     */
    public void writeCloseTag(StringBuilder builder, Element element) {
        // full close only for tags that are not allowed....
        if (!syntax.isAllowed(element.getName())) {
            builder.append(syntax.getPrimaryChar());
            builder.append(syntax.getQuoteChar());
            builder.append(element.getName());
            builder.append(syntax.getSecondaryChar());
        }
    }

    /**
     * Writes the similar element as is (and any sub-elements).
     *
     * @param builder where to write.
     * @param element the element to write.
     */
    public void writeElement(StringBuilder builder, Element element) {
        // The root has a null name, so only its children are written.
        if (element.getName() != null) {
            if (element.isTag()) {
                writeTag(builder, element);
            } else {
                // text... prevent special characters...
                builder.append(syntax.escape(element.getName()));
            }
        }

        for (int i = 0; i < element.getChildCount(); i++) {
            writeElement(builder, element.getChild(i));
        }

        if ((element.getName() != null) && element.isTag()) {
            writeCloseTag(builder, element);
        }
    }

    @Override
    public String format(final Element root) {
        StringBuilder builder = new StringBuilder(256);
        writeElement(builder, root);

        return builder.toString();
    }

    @Override
    public String toString() {
        return syntax.getName();
    }
}
