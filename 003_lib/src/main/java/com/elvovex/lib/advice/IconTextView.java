/*
 * Measures and draws a dropdown's closed button: a state-dependent background, then the selected
 * item's image and label arranged by a TextAlignment mode, with the label ellipsized to the space
 * the image leaves. The constructor unpacks a PopupStyle once into fields and per-state arrays.
 * setModel or onLayoutChanged attaches the Dropdown that the measuring and drawing methods read,
 * so one of them must run before those methods. Between frames, onItemAction keeps the last state
 * pair with a start time, so animated surfaces receive the time since the last change, and it
 * caches the ellipsized label. The Navigator getters each return a fresh helper bound to this
 * view.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.DropdownState;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.core.spi.view.Searchable;
import com.elvovex.lib.core.spi.view.Wrappable;
import com.elvovex.lib.core.spi.view.Backable;
import com.elvovex.lib.core.spi.view.Home;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.core.spi.view.CellStyle;
import com.elvovex.lib.animation.tween.Animatable;

public class IconTextView implements Navigator {

    /**
     * The ViewFactory constructor looks up the style stored under this key and casts it to
     * PopupStyle, so the style registered for this key must be of that type.
     */
    public static final ComponentKey key = new ComponentKey();

    /**
     * Null until setModel or onLayoutChanged runs; it is not final, so the view can be rebound to
     * another dropdown.
     */
    Dropdown model;
    final Animatable icon;
    final Animatable iconDisabled;
    final Orientation theme;
    final Insets padding;
    final int minWidth;
    final int minHeight;
    final int maxWidth;
    final int maxHeight;
    final Surface image;
    final Updatable border;
    final boolean enabled;
    final Surface hoverIcon;
    final Surface[] stateIcons = new Surface[3];
    final Insets labelPadding;
    final Point2 textModel;
    final Spacing textStyle;
    final Audio animation;
    final TextRenderer fontColor;
    final TextAlignment alignment;
    /**
     * stateWidths and stateFonts are indexed 0 normal, 1 rollover, 2 pressed, 3 disabled.
     * stateIconsAlt holds only the first three of those, and its disabled counterpart is kept in
     * overlay.
     */
    final int[] stateWidths = new int[4];
    final Offset[] stateFonts = new Offset[4];
    final Surface[] stateIconsAlt = new Surface[3];
    final Surface overlay;

    private final Insets textPadding;
    private final Point2 iconPadding;
    private final Spacing textAlignPadding;
    private final Audio fontStyle;
    private final TextRenderer textFont;
    final TextAlignment layout;
    /**
     * Indexed 0 normal, 1 rollover, 2 pressed, 3 active, 4 disabled. onItemAction takes the text
     * tint from stateHeights and the content dx/dy shift from stateTints.
     */
    private final int[] stateHeights = new int[5];
    private final Offset[] stateTints = new Offset[5];
    /**
     * Holds the four enabled backgrounds, normal through active. The disabled background sits in
     * disabledIcon, so slot 4 of the five-entry arrays has no entry here.
     */
    private final Surface[] stateIconsDisabled = new Surface[4];
    final Surface focusIcon;
    private final Surface disabledIcon;

    int lastState = Integer.MAX_VALUE;
    /**
     * These remember the DropdownState and Enablement seen on the previous frame. startTime is the
     * renderer time at which either one last changed.
     */
    private DropdownState currentState;
    private Enablement currentLayout;
    private long startTime;

    /**
     * cachedLabel is the ellipsized form of lastText for the width lastWidth. lastWidth starts at
     * Integer.MIN_VALUE, so the first frame always computes the label.
     */
    private CharSequence cachedLabel = null;
    private CharSequence lastText = null;
    private int lastWidth = Integer.MIN_VALUE;

    /**
     * Delegates to the PopupStyle constructor with the style the factory holds under key.
     */
    public IconTextView(ViewFactory f) {
        this((PopupStyle)f.find(key));
    }

    public IconTextView(PopupStyle s) {
        this.icon = s.popupTransition;
        this.iconDisabled = s.popupTransitionOut;
        this.theme = s.popupOrientation;
        this.padding = s.popupPadding;
        this.minWidth = s.popupOffsetLeft;
        this.minHeight = s.popupOffsetRight;
        this.maxWidth = s.popupOffsetDown;
        this.maxHeight = s.popupOffsetUp;
        this.image = s.popupView;
        this.border = s.background;
        this.enabled = s.scrollHideable;
        this.hoverIcon = s.arrowLeft;
        this.stateIcons[0] = s.arrowRight;
        this.stateIcons[1] = s.arrowDown;
        this.stateIcons[2] = s.arrowUp;
        this.labelPadding = s.optionPadding;
        this.textModel = s.optionMinimum;
        this.textStyle = s.optionGapping;
        this.animation = s.optionStyle;
        this.fontColor = s.optionFont;
        this.alignment = s.optionAlign;
        this.stateWidths[0] = s.optionFontColorNormal;
        this.stateWidths[1] = s.optionFontColorRollover;
        this.stateWidths[2] = s.optionFontColorPressed;
        this.stateWidths[3] = s.optionFontColorDisabled;
        this.stateFonts[0] = s.optionViewNormal;
        this.stateFonts[1] = s.optionViewRollover;
        this.stateFonts[2] = s.optionViewPressed;
        this.stateFonts[3] = s.optionViewDisabled;
        this.stateIconsAlt[0] = s.optionOffsetNormal;
        this.stateIconsAlt[1] = s.optionOffsetRollover;
        this.stateIconsAlt[2] = s.optionOffsetPressed;
        this.overlay = s.optionOffsetDisabled;
        this.textPadding = s.buttonPadding;
        this.iconPadding = s.buttonMinimum;
        this.textAlignPadding = s.buttonGapping;
        this.fontStyle = s.buttonStyle;
        this.textFont = s.buttonFont;
        this.layout = s.buttonAlign;
        this.stateHeights[0] = s.buttonFontColorNormal;
        this.stateHeights[1] = s.buttonFontColorRollover;
        this.stateHeights[2] = s.buttonFontColorPressed;
        this.stateHeights[3] = s.buttonFontColorActive;
        this.stateHeights[4] = s.buttonFontColorDisabled;
        this.stateTints[0] = s.buttonViewNormal;
        this.stateTints[1] = s.buttonViewRollover;
        this.stateTints[2] = s.buttonViewPressed;
        this.stateTints[3] = s.buttonViewActive;
        this.stateTints[4] = s.buttonViewDisabled;
        this.stateIconsDisabled[0] = s.buttonOffsetNormal;
        this.stateIconsDisabled[1] = s.buttonOffsetRollover;
        this.stateIconsDisabled[2] = s.buttonOffsetPressed;
        this.stateIconsDisabled[3] = s.buttonOffsetActive;
        this.focusIcon = s.buttonAltLayout;
        this.disabledIcon = s.buttonOffsetDisabled;
    }

    public void setModel(Dropdown model) {
        this.model = model;
    }

    @Override
    public void close() {
        // Plays the button style audio.
        this.fontStyle.play();
    }

    @Override
    public Searchable getSearch() {
        // Each call constructs a new helper and passes it this view; nothing is cached here, so
        // repeated calls return distinct objects.
        return new PopupContentPainter(this);
    }

    @Override
    public Wrappable getIndex() {
        return new EmptyPopupHandler(this);
    }

    @Override
    public CellStyle getForward() {
        return new ScrollBarPainter(this);
    }

    @Override
    public Backable getBack() {
        return new EditorLayout(this);
    }

    @Override
    public Home getHome() {
        return new EditorViewport(this);
    }

    @Override
    public int getMinWidth() {
        // The width starts from the normal background surface, so the result is never narrower
        // than it; the final comparison also raises it to iconPadding.getX(). Example: a content
        // width of 67 with iconPadding.getX() of 80 returns 80.
        int prefX = stateIconsDisabled[0].getWidth();  // state icons default
        Surface part1 = model.getItemLeft(model.getSelectedIndex());
        CharSequence part2 = model.getItemText(model.getSelectedIndex());
        // When the selected item has no text, the dropdown's own label is measured instead.
        if (part2 == null) part2 = model.getLabel();
        // padding
        if (part1 != null && part2 != null) {
            // With both image and text, the width is left padding + image + gap + text width +
            // right padding, for example 4 + 16 + 3 + 40 + 4 = 67. This replaces the background
            // width if larger. Any layout other than the six TEXT_x_VIEW_y values throws, so
            // TEXT_B and TEXT_T fail once both parts exist.
            switch (this.layout) {
                case TEXT_L_VIEW_L:
                case TEXT_C_VIEW_L:
                case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R:
                case TEXT_C_VIEW_R:
                case TEXT_R_VIEW_R: {
                    // image and text
                    int maxX = textPadding.getLeft() + part1.getWidth() + this.textAlignPadding.getValue() + this.textFont.widthOf(part2) + textPadding.getRight();
                    if (maxX > prefX) prefX = maxX;
                    break;
                }
                case TEXT_B:
                case TEXT_T: {
                    throw new RuntimeBootException("Alignment not implemented: " + this.layout);
                }
                default:
                    throw new RuntimeBootException("Alignment not implemented: " + this.layout);
            }
        } else if (part1 != null) {
            // image only
            int maxX = textPadding.getLeft() + part1.getWidth() + textPadding.getRight();
            // Measures only getItemLeft for the image, even though onItemAction may draw
            // getItemRight.
            if (maxX > prefX) prefX = maxX;
        } else if (part2 != null) {
            // text only
            int maxX = textPadding.getLeft() + this.textFont.widthOf(part2) + textPadding.getRight();
            if (maxX > prefX) prefX = maxX;
        } else {
            // padding only
            int maxX = textPadding.getLeft() + this.textFont.widthOf(" ") + textPadding.getRight();
            // With neither image nor text, the width of a single space keeps an empty button from
            // shrinking to its bare padding.
            if (maxX > prefX) prefX = maxX;
        }
        // preferred width
        return this.iconPadding.getX() > prefX ? this.iconPadding.getX() : prefX;
    }

    @Override
    public int getMinWidth(int height) {
        // The height argument is ignored; the width never depends on it.
        return this.getMinWidth();
    }

    @Override
    public int getMinHeight() {
        // state icons default
        int prefY = stateIconsDisabled[0].getHeight();
        // Mirrors getMinWidth vertically. With both parts, the content height is the larger of the
        // image height and textFont.lineCount(part2), plus top and bottom padding. The result is
        // then raised to the normal background height and to iconPadding.getY().
        Surface part1 = model.getItemLeft(model.getSelectedIndex());
        CharSequence part2 = model.getItemText(model.getSelectedIndex());
        if (part2 == null) part2 = model.getLabel();
        // padding
        if (part1 != null && part2 != null) {
            switch (this.layout) {
                case TEXT_L_VIEW_L:
                case TEXT_C_VIEW_L:
                case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R:
                case TEXT_C_VIEW_R:
                case TEXT_R_VIEW_R: {
                    // image and text
                    int maxY = textPadding.getTop() + (part1.getHeight() > this.textFont.lineCount(part2) ? part1.getHeight() : this.textFont.lineCount(part2)) + textPadding.getBottom();
                    if (maxY > prefY) prefY = maxY;
                    break;
                }
                case TEXT_B:
                case TEXT_T: {
                    throw new RuntimeBootException("Alignment not implemented: " + this.layout);
                }
                default:
                    throw new RuntimeBootException("Alignment not implemented: " + this.layout);
            }
        } else if (part1 != null) {
            // image only
            int maxY = textPadding.getTop() + part1.getHeight() + textPadding.getBottom();
            if (maxY > prefY) prefY = maxY;
        } else if (part2 != null) {
            // text only
            int maxY = textPadding.getTop() + this.textFont.lineCount(part2) + textPadding.getBottom();
            if (maxY > prefY) prefY = maxY;
        } else {
            // padding only
            int maxY = textPadding.getTop() + this.textFont.lineCount(" ") + textPadding.getBottom();
            if (maxY > prefY) prefY = maxY;
        }
        // preferred height
        return this.iconPadding.getY() > prefY ? this.iconPadding.getY() : prefY;
    }

    @Override
    public int getMinHeight(int width) {
        // The width argument is ignored; the height never depends on it.
        return this.getMinHeight();
    }

    @Override
    public boolean isCellEnabled(int x, int y) {
        // Hit test in local coordinates with half-open bounds: x equal to the model width counts
        // as outside.
        return x >= 0 && y >= 0 && x < this.model.getWidth() && y < this.model.getHeight();
    }

    @Override
    public void onItemAction(Renderer renderer) {
        // state duration
        if (model.getState5() != currentState) {
            // A new state restarts the clock, so the animated background for that state starts
            // again from zero elapsed time.
            currentState = model.getState5();
            startTime = renderer.getMillis();
        }
        // model duration
        if (model.getState() != currentLayout) {
            // A change in enablement also restarts the clock, even when the DropdownState stays
            // the same.
            currentLayout = model.getState();
            startTime = renderer.getMillis();
        }
        // state index
        int stateIndex = currentState.ordinal();

        // default values
        int componentWidth = model.getWidth();
        int componentHeight = model.getHeight();

        // time interval
        long time = renderer.getMillis() - startTime;

        // draw background
        Surface part1;
        int tint;
        int offsetX;
        int offsetY;
        // Enabled frames index all three arrays by the DropdownState ordinal, so that ordinal must
        // stay within 0..3 to fit stateIconsDisabled. Disabled frames always use slot 4 and
        // disabledIcon.
        if (this.currentLayout != Enablement.DISABLED) {
            // enabled
            this.stateIconsDisabled[stateIndex].draw(renderer, 0, 0, componentWidth, componentHeight, time);
            // Both offsets are added to every content position below, so the image and the label
            // shift together for a state.
            tint = this.stateHeights[stateIndex];
            offsetX = this.stateTints[stateIndex].getDx();
            offsetY = this.stateTints[stateIndex].getDy();
            // rebind image
            if (this.model.getCount() >= 1) {
                // With at least one item the left image of the selected item is drawn; with none,
                // the right image is used.
                part1 = this.model.getItemLeft(this.model.getSelectedIndex());
            } else {
                part1 = this.model.getItemRight(this.model.getSelectedIndex());
            }
        } else {
            // disabled
            this.disabledIcon.draw(renderer, 0, 0, componentWidth, componentHeight, time);
            // The disabled tint and offsets always come from the last slot, whatever the
            // DropdownState is.
            tint = this.stateHeights[4];
            offsetX = this.stateTints[4].getDx();
            offsetY = this.stateTints[4].getDy();
            // disabled image
            part1 = this.model.getItemRight(this.model.getSelectedIndex());
        }

        CharSequence part2;

        // label text
        part2 = this.model.getItemText(this.model.getSelectedIndex());
        // Without item text the dropdown's label is shown, matching the fallback used by the
        // measuring methods.
        if (part2 == null) {
            part2 = this.model.getLabel();
        }

        // change text layout
        int textSpaceX = componentWidth - (textPadding.getLeft() + textPadding.getRight());
        // The text space is the component size minus the padding, for example a width of 100 with
        // padding 5 and 5 gives textSpaceX = 90.
        int textSpaceY = componentHeight - (textPadding.getTop() + textPadding.getBottom());
        // The text is compared by reference, so a different object with equal characters still
        // triggers a new ellipsize. The width subtracted for the image is the one seen when the
        // label is computed. Example: with an image width of 16 and a gap of 4, the label is
        // fitted to 90 - 20 = 70.
        if (this.lastText != part2 || this.lastWidth != textSpaceX) {
            this.lastText = part2;
            this.lastWidth = textSpaceX;
            // fit the label into the space left for text
            this.cachedLabel = Justify.ellipsize(this.textFont, this.lastText, textSpaceX - (part1 != null ? (part1.getWidth() + this.textAlignPadding.getValue()) : 0));
        }

        // paint new content or text (based on layout)
        if (part1 != null && this.cachedLabel != null) {
            // VIEW_L layouts draw the image at the left padding edge and the text after the image
            // and gap. VIEW_R layouts draw the image flush with the right edge of the text space
            // and start the text at the left padding. TEXT_L, TEXT_C and TEXT_R choose POPULAR,
            // CENTRED or POPULAR_OPPOSITE horizontally, and the text is always CENTRED vertically.
            // When only the image exists, it is centred on both axes.
            switch (this.layout) {
                case TEXT_L_VIEW_L: {
                    // image _ text
                    part1.draw(renderer, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop() + (textSpaceY - part1.getHeight()) / 2, time);
                    // With left padding 5, image 16 and gap 4, the text box starts at x = 25 and
                    // is 70 wide. The image is centred vertically, for example (30 - 16) / 2 = 7
                    // below the top padding.
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft() + part1.getWidth() + this.textAlignPadding.getValue(), offsetY + textPadding.getTop(), textSpaceX - part1.getWidth() - this.textAlignPadding.getValue(), textSpaceY, KerningMode.POPULAR, KerningMode.CENTRED);
                    break;
                }
                case TEXT_C_VIEW_L: {
                    // image _ text
                    part1.draw(renderer, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop() + (textSpaceY - part1.getHeight()) / 2, time);
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft() + part1.getWidth() + this.textAlignPadding.getValue(), offsetY + textPadding.getTop(), textSpaceX - part1.getWidth() - this.textAlignPadding.getValue(), textSpaceY, KerningMode.CENTRED, KerningMode.CENTRED);
                    break;
                }
                case TEXT_R_VIEW_L: {
                    // image _ text
                    part1.draw(renderer, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop() + (textSpaceY - part1.getHeight()) / 2, time);
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft() + part1.getWidth() + this.textAlignPadding.getValue(), offsetY + textPadding.getTop(), textSpaceX - part1.getWidth() - this.textAlignPadding.getValue(), textSpaceY, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
                    break;
                }
                case TEXT_L_VIEW_R: {
                    // text _ image
                    part1.draw(renderer, offsetX + textPadding.getLeft() + textSpaceX - part1.getWidth(), offsetY + textPadding.getTop() + (textSpaceY - part1.getHeight()) / 2, time);
                    // With the same numbers, the image is at x = 5 + 90 - 16 = 79 and the 70-wide
                    // text box spans 5 to 75, which leaves the 4-pixel gap before the image.
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop(), textSpaceX - part1.getWidth() - this.textAlignPadding.getValue(), textSpaceY, KerningMode.POPULAR, KerningMode.CENTRED);
                    break;
                }
                case TEXT_C_VIEW_R: {
                    // text _ image
                    part1.draw(renderer, offsetX + textPadding.getLeft() + textSpaceX - part1.getWidth(), offsetY + textPadding.getTop() + (textSpaceY - part1.getHeight()) / 2, time);
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop(), textSpaceX - part1.getWidth() - this.textAlignPadding.getValue(), textSpaceY, KerningMode.CENTRED, KerningMode.CENTRED);
                    break;
                }
                case TEXT_R_VIEW_R: {
                    // text _ image
                    part1.draw(renderer, offsetX + textPadding.getLeft() + textSpaceX - part1.getWidth(), offsetY + textPadding.getTop() + (textSpaceY - part1.getHeight()) / 2, time);
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop(), textSpaceX - part1.getWidth() - this.textAlignPadding.getValue(), textSpaceY, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
                    break;
                }
                case TEXT_B:
                case TEXT_T: {
                    // As in the measuring methods, TEXT_B and TEXT_T throw whenever both image and
                    // text are present.
                    throw new RuntimeBootException("Alignment not implemented: " + this.layout);
                }
                default:
                    throw new RuntimeBootException("Alignment not implemented: " + this.layout);
            }
        } else if (part1 != null) {
            // draw image only
            part1.draw(renderer, offsetX + textPadding.getLeft() + (textSpaceX - part1.getWidth()) / 2, offsetY + textPadding.getTop() + (textSpaceY - part1.getHeight()) / 2, time);
        } else if (this.cachedLabel != null) {
            // Without an image, the text uses the whole text space, and the horizontal mode
            // follows only the TEXT_L, TEXT_C or TEXT_R part of the layout.
            switch (this.layout) {
                case TEXT_L_VIEW_L:
                case TEXT_L_VIEW_R: {
                    // left justified
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop(), textSpaceX, textSpaceY, KerningMode.POPULAR, KerningMode.CENTRED);
                    break;
                }
                case TEXT_C_VIEW_L:
                case TEXT_C_VIEW_R: {
                    // centered
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop(), textSpaceX, textSpaceY, KerningMode.CENTRED, KerningMode.CENTRED);
                    break;
                }
                case TEXT_R_VIEW_L:
                case TEXT_R_VIEW_R: {
                    // right justified
                    this.textFont.draw(renderer, this.cachedLabel, tint, offsetX + textPadding.getLeft(), offsetY + textPadding.getTop(), textSpaceX, textSpaceY, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);
                    break;
                }
                // TEXT_B and TEXT_T reach this case and throw.
                default: {
                    // error
                    throw new RuntimeBootException("Alignment not implemented: " + this.layout);
                }
            }
        }
    }

    @Override
    public void setHighlight(Renderer renderer) {
        // nothing to draw
    }

    @Override
    public void onLayoutChanged(Widget component) {
        // The component must be a Dropdown; any other Widget fails the cast.
        setModel((Dropdown) component);
    }

}
