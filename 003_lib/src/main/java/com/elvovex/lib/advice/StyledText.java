/*
 * Presents a TextBlock's rendered text as a styled character sequence, with link colouring layered
 * over it. refreshText points the sequence at a block and drops cached overrides. applyLinkStatus
 * then walks the block's spans, picks a colour or a clear for each span from the owner's document
 * and the requested status, and writes the result into a per-character cache of CompositeStyle
 * objects. styleAt answers from that cache first, then from the rendered text's own styles when
 * that text is a StyledSequence, and otherwise returns null, while length and charAt always read
 * the rendered text directly.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.lifecycle.TextBlock;
import com.elvovex.lib.lifecycle.TextSpan;
import com.elvovex.lib.markup.BaseStyledSequence;
import com.elvovex.lib.markup.CompositeStyle;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.app.ui.dropdown.LinkState;
import com.elvovex.lib.collection.ObjectList;

final class StyledText extends BaseStyledSequence {

    final StockDocumentView owner;

    private TextBlock model;
    private CharSequence text;
    private boolean hasSpans;

    /**
     * Holds one slot per character index, null where no span has written a style. It persists
     * across applyLinkStatus calls, so styles are updated in place rather than rebuilt.
     */
    private ObjectList spanCache;

    StyledText(StockDocumentView owner) {
        this.owner = owner;
    }

    /**
     * Points the given text at a new block.
     */
    static void refreshText(StyledText text, TextBlock model) {
        // Must run before applyLinkStatus, length, charAt or styleAt, because model and text are
        // null until a block is set.
        text.setModel(model);
    }

    private void setModel(TextBlock model) {
        this.model = model;
        text = model.getRendered();
        // Decides whether new cached styles delegate to the rendered text's own styles at the same
        // index.
        hasSpans = text instanceof StyledSequence;
        // Clears the entries so styles built for the previous block never apply to the new text,
        // while the list object itself is kept for reuse.
        if (spanCache != null) spanCache.clear();
    }

    final void applyLinkStatus(String target, LinkState status) {
        if (model.getSpanCount() > 0) {
            if (spanCache == null) {
                // Created on the first block that has spans, with the text length as its initial
                // capacity.
                spanCache = new ObjectList(text.length());
            }
            for (int i=0; i < model.getSpanCount(); i++) {
                TextSpan span = model.getSpan(i);
                // determine target status
                final LinkState spanStatus;
                // Only the span whose id equals target takes the given status, and every other
                // span returns to ORIGINAL. A null target therefore resets all spans.
                if (target != null && target.equals(span.getId())) {
                    spanStatus = status;
                } else {
                    spanStatus = LinkState.ORIGINAL;
                }
                final boolean linked = owner.document.hasPrefix(span.getId());

                // determine color tint
                final boolean enabled;
                final int colorTint;
                // A span that has its own colour and whose id passes owner.document.hasPrefix
                // keeps that colour when ORIGINAL. For ROLLOVER and SELECTED, ArgbColors.lerp
                // mixes that colour with opaque white at factors 0.25 and 0.5.
                if (linked && span.hasColor()) {
                    enabled = true;
                    switch (spanStatus) {
                        case ORIGINAL:
                            // normal color
                            colorTint = span.getColor();
                            break;
                        case ROLLOVER:
                            // lightened by a quarter
                            colorTint = ArgbColors.lerp( 0.25f, span.getColor(), 0xFFFFFFFF);
                            break;
                        case SELECTED:
                            // lightened by half
                            colorTint = ArgbColors.lerp(0.5f, span.getColor(), 0xFFFFFFFF);
                            break;
                        default:
                            throw new RuntimeBootException("Link status not implemented: " + spanStatus);
                    }
                } else {
                    switch (spanStatus) {
                        case ORIGINAL:
                            // A linked span without its own colour has its replacement cleared
                            // when ORIGINAL, so its cached style no longer sets that colour. Other
                            // ORIGINAL spans take owner.getWidth() as the tint; ROLLOVER takes
                            // owner.getHeight() and SELECTED takes owner.getDepth().
                            if (linked) {
                                enabled = false;
                                colorTint = 0;
                            } else {
                                // link color
                                enabled = true;
                                colorTint = owner.getWidth();
                            }
                            break;
                        case ROLLOVER:
                            enabled = true;
                            colorTint = owner.getHeight();
                            break;
                        case SELECTED:
                            enabled = true;
                            colorTint = owner.getDepth();
                            break;
                        default:
                            throw new RuntimeBootException("Link status not implemented: " + spanStatus);
                    }
                }

                // apply styles
                final int startIndex = span.getPosition();
                final int endIndex = span.getPosition()+span.getLength();
                // Pads the cache with nulls up to the span end so that get and set by index are
                // valid. For example, position 10 with length 5 grows the cache to at least 15
                // entries.
                while (spanCache.size < endIndex) {
                    spanCache.add(null);
                }
                for (int j=0; j < span.getLength(); j++) {
                    int index = startIndex+j;
                    // retrieve old style
                    CompositeStyle style = (CompositeStyle)spanCache.get(index);
                    // Styles are created on first use and then reused. Delegating keeps the
                    // rendered text's own styling beneath the link colour.
                    if (style == null) {
                        // create new style
                        if (hasSpans) {
                            // based on existing styles
                            style = new CompositeStyle().setDelegate(((StyledSequence)text).styleAt(index));
                        } else {
                            // new style only
                            style = new CompositeStyle();
                        }
                        // add to cache
                        spanCache.set(index, style);
                    }
                    // Overlapping spans write to the same style objects, so the span that comes
                    // later in span order sets the final colour.
                    if (enabled) {
                        style.withColor(colorTint);
                    } else {
                        style.clearReplacement();
                    }
                }
            }
        }
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public Style styleAt(int index) {
        // The size check is needed because the cache only reaches the end of the last span
        // processed and may be shorter than the text.
        if (spanCache != null && index < spanCache.size && spanCache.get(index) != null) {
            return (Style)spanCache.get(index);
        }
        if (hasSpans) {
            return ((StyledSequence)text).styleAt(index);
        }
        return null;
    }
}
