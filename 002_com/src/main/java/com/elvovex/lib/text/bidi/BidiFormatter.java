package com.elvovex.lib.text.bidi;

import com.elvovex.lib.a.e.text.KerningMode;

/**
 * The bidi formatter transfers a given text to a bidirectional text using its own
 * buffers or, if possible (only one direction in the text), to a fitting implementation
 * such as the DirectedText class.
 *
 * The objects returned are reused by the formatter for the next call.
 *
 */
public final class BidiFormatter {

    // ===== Variables. =====

    private BidiTextFactory textFactory;
    /**
     * Allocated in create() for the expected text length; formatText only allocates one, sized to
     * the text plus 16, if it is still null.
     */
    private BidiResolver builder;
    private DirectedText directedBuilder;

    // ===== Methods. =====

    // can only be created using the factory
    private BidiFormatter() {
    }

    /**
     * The length is a capacity hint for the resolver buffers; longer texts are still passed to the
     * same resolver.
     */
    public static BidiFormatter create(final int textLength) {
        BidiFormatter formatter = new BidiFormatter();
        formatter.builder = new BidiResolver(textLength);
        formatter.directedBuilder = null;
        return formatter;
    }

    /**
     * Converts the text using the default alignment.
     */
    public static BidiSequence convert(final CharSequence text) {
        return convert(text, null);
    }

    /**
     * Converts the text using the given (or default) start alignment.
     */
    public static BidiSequence convert(final CharSequence text, final KerningMode align) {
        // Builds a new formatter on every call, so the returned sequence is not shared with other
        // callers, unlike the results of format on one instance.
        return create(text.length()).format(text, align);
    }

    /**
     * Converts the text using the default alignment.
     */
    public BidiSequence format(final CharSequence text) {
        return format(text, null);
    }

    /**
     * Converts the text using the given (or default) start alignment.
     */
    public BidiSequence format(final CharSequence text, final KerningMode align) {
        // A null text gives null rather than an empty sequence.
        if (text == null) {
            return null;
        }
        else if (text instanceof BidiCharSequence) {
            return formatText((BidiCharSequence)text, align);
        }
        else {
            // The factory is created lazily so formatters that only receive bidi sequences never
            // allocate wrappers.
            if (textFactory == null) {
                textFactory = BidiTextFactory.create();
            }
            // The wrapper returned by the factory is reused, so the previous result of this
            // formatter becomes invalid after this call.
            return formatText(textFactory.wrap(text), align);
        }
    }

    /**
     * Converts the text using the default alignment.
     */
    public BidiSequence formatText(final BidiCharSequence text) {
        return formatText(text, null);
    }

    /**
     * Converts the text using the given (or default) start alignment.
     */
    public BidiSequence formatText(final BidiCharSequence text, final KerningMode align) {
        if (text == null) {
            return null;
        }
        else if (text instanceof BidiSequence) {
            // Text that is already resolved is returned as is, without re-analysis and without
            // applying the alignment.
            return (BidiSequence)text;
        }
        else {
            // check direction
            Direction textDirection = detectDirection(text, align);
            // A non-null direction means all directional characters agree, so no reordering
            // analysis is needed.
            if (textDirection != null) {
                // use faster implementation (more directly controlled)
                if (directedBuilder == null) {
                    directedBuilder = new DirectedText();
                }

                // need to provide input and return the output sequence
                directedBuilder.set(text, textDirection);
                // The same instance is returned on each call; callers must finish with it before
                // the next format.
                return directedBuilder;
            }
            else {
                // use default implementation (contextual analysis)
                if (builder == null) {
                    // The 16 extra chars give room for marks added during resolution and for
                    // slightly longer later texts.
                    builder = new BidiResolver(text.length() + 16);
                }

                // need to provide input and return the output sequence
                builder.setSource(text, align);
                return builder;
            }
        }
    }

    /**
     * Attempts to detect the text direction based on an incoming string without inspecting too much.
     * If the text mixes directions null is returned.
     */
    private static Direction detectDirection(final CharSequence text, final KerningMode align) {
        // Only reachable through a direct call; with no text the start alignment alone decides.
        if (text == null) {
            return Direction.fromFlow(align);
        }

        // loop through the text for shortcuts (return at first mismatch)
        Direction textDirection = null;
        // Stops at the first character whose direction differs from the first one found.
        for (int i = 0; i<text.length(); i++) {
            CharCategory category = CharCategory.categoryOf(text.charAt(i));
            switch (category) {
                case BIDI_PUT_L2R:
                case BIDI_PUT_R2L:
                case TEXT_ABC_L2R:
                case TEXT_ABC_R2L:
                    if (textDirection == null) {
                        textDirection = category.getDirection();
                    }

                    // check direction
                    if (category.getDirection() != textDirection) {
                        // can't shortcut (different direction)
                        return null;
                    }

                    break;

                case TEXT_NUM:
                    // numbers take the default direction
                    if (textDirection == null) {
                        // A text that starts with digits takes the default direction; a later
                        // letter of the other direction then forces full analysis.
                        textDirection = CharCategory.DEFAULT;
                    }

                    // check direction
                    if (CharCategory.DEFAULT != textDirection) {
                        // can't shortcut (different direction)
                        return null;
                    }

                    break;

                case BIDI_POP:
                    // doesn't change the direction
                    break;

                case TEXT:
                case ICON:
                case NONE:
                    // ignore
                    break;

                // Any new category must be added to the switch, otherwise detection fails loudly
                // here.
                default: throw new RuntimeException("Category not found: " + category);
            }

            // compare direction
            if (category.getDirection() != null  &&  category.getDirection() != textDirection) {
                // can't shortcut
                return null;
            }
        }

        // do we have direction?
        if (textDirection != null) {
            // Example: "abc 123" gives left-to-right if that is the default; Hebrew letters
            // followed by digits give null.
            return textDirection;
        }
        else {
            // use the default which is based on the start alignment
            return Direction.fromFlow(align);
        }
    }

}
