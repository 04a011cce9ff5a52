/*
 * Measures and paints a button from a skin. The constructor copies a ButtonStyle3 into per-look
 * arrays, and setContent or setModel attaches the ButtonModel that supplies text, images, size and
 * state; the measuring methods and paint read that model on every call. Preferred sizes take the
 * larger of the normal background image and the padded content, then apply the minimum size. paint
 * notes when state, toggle or enable mode last changed, picks a background, text colour and
 * content offset from those values, then places the model's image and text by the skin's
 * alignment. A model must be attached before measuring, hit testing or painting.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.core.graphics.Drawable;
import com.elvovex.lib.boot.core.graphics.paint.Graphics;
import com.elvovex.lib.boot.core.graphics.theme.Theme;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.text.font.Font;
import com.elvovex.lib.ui.widget.layout.control.button.Layout;
import com.elvovex.lib.ui.widget.model.WidgetModel;
import com.elvovex.lib.ui.widget.model.control.button.ButtonModel;
import com.elvovex.lib.ui.widget.model.control.button.ButtonStates;
import com.elvovex.lib.ui.widget.model.state.EnableState;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.skin.value.Alignment;
import com.elvovex.lib.ui.widget.skin.value.Gapping;
import com.elvovex.lib.ui.widget.skin.value.MinimumSize;
import com.elvovex.lib.ui.widget.skin.value.Offset;
import com.elvovex.lib.ui.widget.skin.value.Padding;

public class ButtonLayout implements Layout {

    /**
     * Shared lookup key: the StyleFactory constructor fetches its appearance under it, and
     * ButtonStyle3.getKey returns it.
     */
    public static final Key styleKey = new Key();

    /**
     * Source of text, images, size and state; it has no default, so getPreferredWidth,
     * getPreferredHeight, contains and paint all need setContent or setModel to have been called
     * first.
     */
    private ButtonModel content;

    /**
     * Insets around the content, a lower bound on both preferred sizes, and the space put between
     * graphic and text when both are shown.
     */
    private final Padding padding;
    private final MinimumSize minimumSize;
    private final Gapping gap;

    /**
     * Only touched by refresh, which forwards to it.
     */
    private final Theme theme;
    /**
     * The font measures text for the preferred sizes and draws it in paint; the alignment decides
     * where graphic and text go relative to each other.
     */
    private final Font font;
    private final Alignment alignment;
    /**
     * Fourteen slots in skin order: 0 to 5 are normal, normal focused, rollover, rollover focused,
     * pressed and pressed focused; 6 to 11 repeat these toggled; 12 is disabled and 13 toggled
     * disabled. paint reads a look's unfocused slot at 2 * index and its focused slot at 2 * index
     * + 1.
     */
    private final int[] fontColors = new int[14];
    /**
     * Per-look content shift in the same fourteen-slot order as fontColors; it moves graphic and
     * text but never the background.
     */
    private final Offset[] offsets = new Offset[14];

    /**
     * Unfocused backgrounds by look index: normal, rollover, pressed, then the same three toggled.
     * images[0] also gives the base preferred size.
     */
    private final Drawable[] images = new Drawable[6];
    /**
     * Backgrounds used when the mode is ENABLED_HIGHLIGHTED, in the same order as images.
     */
    private final Drawable[] focusedImages = new Drawable[6];
    /**
     * Disabled backgrounds: 0 untoggled, 1 toggled.
     */
    private final Drawable[] disabledImages = new Drawable[2];

    /**
     * Last values seen on the model; paint compares against them to detect a change. state and
     * mode start null, so the first paint with a non-null model state and mode counts as a change.
     */
    private ButtonStates state;
    private boolean toggled;
    private EnableState mode;

    /**
     * Graphics time of the latest change in state, toggle or mode; paint hands the time since then
     * to every drawable as elapsed.
     */
    private long lastChange;

    /**
     * Fetches the appearance registered under styleKey and casts it, so anything other than a
     * ButtonStyle3 stored there throws ClassCastException.
     */
    public ButtonLayout(StyleFactory styles) {
        this((ButtonStyle3)styles.getAppearance(styleKey));
    }

    /**
     * Regroups the named style values into arrays so paint can pick them by computed index; the
     * slot order here must match the index arithmetic in paint.
     */
    public ButtonLayout(ButtonStyle3 factory) {
        this.padding = factory.padding;
        this.minimumSize = factory.minimumSize;
        this.gap = factory.gap;

        this.theme = factory.theme;
        this.font = factory.font;
        this.alignment = factory.alignment;

        this.fontColors[0] = factory.fontColorNormal;
        this.fontColors[1] = factory.fontColorNormalFocused;
        this.fontColors[2] = factory.fontColorRollover;
        this.fontColors[3] = factory.fontColorRolloverFocused;
        this.fontColors[4] = factory.fontColorPressed;
        this.fontColors[5] = factory.fontColorPressedFocused;
        this.fontColors[6] = factory.fontColorToggledNormal;
        this.fontColors[7] = factory.fontColorToggledNormalFocused;
        this.fontColors[8] = factory.fontColorToggledRollover;
        this.fontColors[9] = factory.fontColorToggledRolloverFocused;
        this.fontColors[10] = factory.fontColorToggledPressed;
        this.fontColors[11] = factory.fontColorToggledPressedFocused;
        this.fontColors[12] = factory.fontColorDisabled;
        this.fontColors[13] = factory.fontColorToggledDisabled;

        this.offsets[0] = factory.offsetNormal;
        this.offsets[1] = factory.offsetNormalFocused;
        this.offsets[2] = factory.offsetRollover;
        this.offsets[3] = factory.offsetRolloverFocused;
        this.offsets[4] = factory.offsetPressed;
        this.offsets[5] = factory.offsetPressedFocused;
        this.offsets[6] = factory.offsetToggledNormal;
        this.offsets[7] = factory.offsetToggledNormalFocused;
        this.offsets[8] = factory.offsetToggledRollover;
        this.offsets[9] = factory.offsetToggledRolloverFocused;
        this.offsets[10] = factory.offsetToggledPressed;
        this.offsets[11] = factory.offsetToggledPressedFocused;
        this.offsets[12] = factory.offsetDisabled;
        this.offsets[13] = factory.offsetToggledDisabled;

        this.images[0] = factory.imageNormal;
        this.images[1] = factory.imageRollover;
        this.images[2] = factory.imagePressed;
        this.images[3] = factory.imageToggledNormal;
        this.images[4] = factory.imageToggledRollover;
        this.images[5] = factory.imageToggledPressed;

        this.focusedImages[0] = factory.imageNormalFocused;
        this.focusedImages[1] = factory.imageRolloverFocused;
        this.focusedImages[2] = factory.imagePressedFocused;
        this.focusedImages[3] = factory.imageToggledNormalFocused;
        this.focusedImages[4] = factory.imageToggledRolloverFocused;
        this.focusedImages[5] = factory.imageToggledPressedFocused;

        this.disabledImages[0] = factory.imageDisabled;
        this.disabledImages[1] = factory.imageToggledDisabled;
    }

    /**
     * Replaces the model; the cached state, toggle and mode stay, so the next paint compares the
     * new model against the old one's last values.
     */
    public void setContent(ButtonModel content) {
        this.content = content;
    }

    @Override
    public void refresh() {
        // Forwards to the theme; no layout state is reset.
        theme.refresh();
    }

    /**
     * Result is the larger of the normal background width and the padded content width, then
     * raised to the minimum width. Content is measured from the untoggled NORM image, so other
     * states' images do not count. Side-by-side alignments add graphic, gap and text; TEXT_B and
     * TEXT_T stack them, so only the wider counts. Example: padding 4 and 4, graphic 16, gap 2,
     * text 40 gives 66; with a 50-wide background that is 66, and a minimum of 80 makes it 80.
     */
    @Override
    public int getPreferredWidth() {
        // get default width (n)
        int width = images[0].getWidth();
        // get width by content
        Drawable graphic = content.getImage(false, ButtonStates.NORM);
        CharSequence text = content.getText();
        // check for layout
        if (graphic != null && text != null) {
            int offset;
            switch (alignment) {
                case TEXT_L_VIEW_L:
                case TEXT_C_VIEW_L:
                case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R:
                case TEXT_C_VIEW_R:
                case TEXT_R_VIEW_R:
                    offset = padding.getLeft() + graphic.getWidth() + gap.getSize() + font.getWidth(text) + padding.getRight();
                    if (offset > width) {
                        width = offset;
                    }
                    break;
                case TEXT_B:
                case TEXT_T:
                    int graphicWidth = graphic.getWidth();
                    int textWidth = font.getWidth(text);
                    offset = padding.getLeft() + (graphicWidth > textWidth? graphicWidth : textWidth) + padding.getRight();
                    if (offset > width) {
                        width = offset;
                    }
                    break;
                default:
                    // An alignment not listed is logged and the content is left out, keeping the
                    // background width.
                    Log.error("Alignment not implemented: " + alignment);
                    break;
            }

        } else if (graphic != null) {
            // only graphic
            int offset = padding.getLeft() + graphic.getWidth() + padding.getRight();
            if (offset > width) {
                width = offset;
            }

        } else if (text != null) {
            // only text
            int offset = padding.getLeft() + font.getWidth(text) + padding.getRight();
            if (offset > width) {
                width = offset;
            }
        }
        // check minimum
        return (minimumSize.getWidth() > width ? minimumSize.getWidth() : width);
    }

    /**
     * The offered height does not change the width.
     */
    @Override
    public int getPreferredWidth(int height) {
        // no restrictions for underlying content
        return getPreferredWidth();
    }

    /**
     * Vertical mirror of getPreferredWidth: side-by-side alignments take the taller of graphic and
     * text, while TEXT_B and TEXT_T stack them with the gap. Example: padding 3 and 3, graphic 16,
     * gap 2, text height 12 stacked gives 36, then the background height and minimum height are
     * applied.
     */
    @Override
    public int getPreferredHeight() {
        // get default height (n)
        int height = images[0].getHeight();
        // get height by content
        Drawable graphic = content.getImage(false, ButtonStates.NORM);
        CharSequence text = content.getText();
        // check for layout
        if (graphic != null && text != null) {
            int offset;
            switch (alignment) {
                case TEXT_L_VIEW_L:
                case TEXT_C_VIEW_L:
                case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R:
                case TEXT_C_VIEW_R:
                case TEXT_R_VIEW_R:
                    int graphicHeight = graphic.getHeight();
                    int textHeight = font.getHeight(text);
                    offset = padding.getTop() + (graphicHeight > textHeight? graphicHeight: textHeight) + padding.getBottom();
                    if (offset > height) {
                        height = offset;
                    }
                    break;
                case TEXT_B:
                case TEXT_T:
                    offset = padding.getTop() + graphic.getHeight() + gap.getSize() + font.getHeight(text) + padding.getBottom();
                    if (offset > height) {
                        height = offset;
                    }
                    break;
                default:
                    Log.error("Alignment not implemented: " + alignment);
                    break;
            }

        } else if (graphic != null) {
            // only graphic
            int offset = padding.getTop() + graphic.getHeight() + padding.getBottom();
            if (offset > height) {
                height = offset;
            }

        } else if (text != null) {
            // only text
            int offset = padding.getTop() + font.getHeight(text) + padding.getBottom();
            if (offset > height) {
                height = offset;
            }
        }
        // check minimum
        return (minimumSize.getHeight() > height ? minimumSize.getHeight() : height);
    }

    @Override
    public int getPreferredHeight(int width) {
        // no restrictions for underlying content
        return getPreferredHeight();
    }

    /**
     * Hit test in the widget's own coordinates: the whole rectangle from 0,0 up to, but excluding,
     * the model's width and height.
     */
    @Override
    public boolean contains(int x, int y) {
        return (x >= 0 && y >= 0 && x < content.getWidth() && y < content.getHeight());
    }

    /**
     * The three change checks must come first, because they refresh state and toggled, which the
     * look index and branches below read, and they restart the clock that elapsed is measured
     * from.
     */
    @Override
    public void paint(Graphics graphics) {
        // reset last change date?
        if (content.getState() != state) {
            state = content.getState();
            lastChange = graphics.getTime();
        }
        if (content.isToggled() != toggled) {
            toggled = content.isToggled();
            lastChange = graphics.getTime();
        }
        if (content.getEnableState() != mode) {
            mode = content.getEnableState();
            lastChange = graphics.getTime();
        }

        // find out how we look like
        int index = (toggled? ButtonStates.getAll().length : 0) + state.ordinal();

        // paint...
        int width = content.getWidth();
        int height = content.getHeight();
        int color;
        int offsetX;
        int offsetY;
        Drawable graphic;
        // Zero on the paint that detects a change, growing on later paints until the next one.
        long elapsed = graphics.getTime() - lastChange;

        // paint background (disabled look also when toggled and disabled by toggling)...
        if (mode != EnableState.DISABLED && (!content.isDisabledWhenToggled() || !toggled)) {
            // Highlighted mode takes the focused background and the odd slot; any other enabled
            // mode takes the even slot.
            if (mode == EnableState.ENABLED_HIGHLIGHTED) {
                focusedImages[index].paintScaled(graphics, 0, 0, width, height, elapsed);
                color = fontColors[2 * index + 1];
                offsetX = offsets[2 * index + 1].getX();
                offsetY = offsets[2 * index + 1].getY();
            } else {
                images[index].paintScaled(graphics, 0, 0, width, height, elapsed);
                color = fontColors[2 * index];
                offsetX = offsets[2 * index].getX();
                offsetY = offsets[2 * index].getY();
            }
        } else {
            // The disabled look depends only on toggled, not on state, using slot 12 or 13.
            disabledImages[toggled? 1:0].paintScaled(graphics, 0, 0, width, height, elapsed);
            color = fontColors[toggled? 13: 12];
            offsetX = offsets[toggled? 13: 12].getX();
            offsetY = offsets[toggled? 13: 12].getY();
        }

        // get content to paint...
        if (mode != EnableState.DISABLED && (!content.isDisabledWhenToggled() || !toggled)) {
            graphic = content.getImage(toggled, state);
        } else {
            graphic = content.getDisabledImage(toggled);
        }
        CharSequence text = content.getText();

        // paint...
        int innerWidth = width - (padding.getLeft() + padding.getRight());
        int innerHeight = height - (padding.getTop() + padding.getBottom());

        if (graphic != null && text != null) {
            switch (alignment) {
                // Graphic sits on the left padding and is centred vertically: inner height 24 and
                // graphic 16 put it 4 below the top padding, with an odd difference losing its
                // half pixel. Text gets the width left after graphic and gap; the TEXT_L, TEXT_C
                // or TEXT_R part of the alignment chooses POPULAR, CENTRED or POPULAR_OPPOSITE as
                // first flow, and every text call here passes CENTRED as second flow.
                case TEXT_L_VIEW_L:
                    graphic.paint(graphics, offsetX + padding.getLeft(), offsetY + padding.getTop() + (innerHeight - graphic.getHeight()) / 2, elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft() + graphic.getWidth() + gap.getSize(), offsetY + padding.getTop(), innerWidth - graphic.getWidth() - gap.getSize(), innerHeight, FlowType.POPULAR, FlowType.CENTRED);
                    break;
                case TEXT_C_VIEW_L:
                    graphic.paint(graphics, offsetX + padding.getLeft(), offsetY + padding.getTop() + (innerHeight - graphic.getHeight()) / 2, elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft() + graphic.getWidth() + gap.getSize(), offsetY + padding.getTop(), innerWidth - graphic.getWidth() - gap.getSize(), innerHeight, FlowType.CENTRED, FlowType.CENTRED);
                    break;
                case TEXT_R_VIEW_L:
                    graphic.paint(graphics, offsetX + padding.getLeft(), offsetY + padding.getTop() + (innerHeight - graphic.getHeight()) / 2, elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft() + graphic.getWidth() + gap.getSize(), offsetY + padding.getTop(), innerWidth - graphic.getWidth() - gap.getSize(), innerHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
                    break;
                // Graphic sits against the right inner edge; the text box starts at the left
                // padding and is narrowed by graphic and gap, leaving the gap between text and
                // graphic.
                case TEXT_L_VIEW_R:
                    graphic.paint(graphics, offsetX + padding.getLeft() + innerWidth - graphic.getWidth(), offsetY + padding.getTop() + (innerHeight - graphic.getHeight()) / 2, elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop(), innerWidth - graphic.getWidth() - gap.getSize(), innerHeight, FlowType.POPULAR, FlowType.CENTRED);
                    break;
                case TEXT_C_VIEW_R:
                    graphic.paint(graphics, offsetX + padding.getLeft() + innerWidth - graphic.getWidth(), offsetY + padding.getTop() + (innerHeight - graphic.getHeight()) / 2, elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop(), innerWidth - graphic.getWidth() - gap.getSize(), innerHeight, FlowType.CENTRED, FlowType.CENTRED);
                    break;
                case TEXT_R_VIEW_R:
                    graphic.paint(graphics, offsetX + padding.getLeft() + innerWidth - graphic.getWidth(), offsetY + padding.getTop() + (innerHeight - graphic.getHeight()) / 2, elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop(), innerWidth - graphic.getWidth() - gap.getSize(), innerHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
                    break;
                // Graphic is centred horizontally at the top; text takes the full inner width
                // below it, after the graphic height and gap.
                case TEXT_B:
                    graphic.paint(graphics, offsetX + padding.getLeft() + (innerWidth - graphic.getWidth()) / 2, offsetY + padding.getTop(), elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop() + graphic.getHeight() + gap.getSize(), innerWidth, innerHeight - graphic.getHeight() - gap.getSize(), FlowType.CENTRED, FlowType.CENTRED);
                    break;
                // Graphic sits at the bottom of the inner box; text takes the top part, inner
                // height less graphic and gap.
                case TEXT_T:
                    graphic.paint(graphics, offsetX + padding.getLeft() + (innerWidth - graphic.getWidth()) / 2, offsetY + padding.getTop() + innerHeight - graphic.getHeight(), elapsed);
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop(), innerWidth, innerHeight - graphic.getHeight() - gap.getSize(), FlowType.CENTRED, FlowType.CENTRED);
                    break;
                // Logged, and only the background is drawn for this look.
                default:
                    Log.error("Alignment not implemented: " + alignment);
                    break;
            }

        } else if (graphic != null) {
            // only graphic, centered
            graphic.paint(graphics, offsetX + padding.getLeft() + (innerWidth - graphic.getWidth()) / 2, offsetY + padding.getTop() + (innerHeight - graphic.getHeight()) / 2, elapsed);

        } else if (text != null) {
            // only text
            switch (alignment) {
                // Text alone fills the whole inner box, so only the text side of the alignment
                // matters; TEXT_B and TEXT_T centre it.
                case TEXT_L_VIEW_L:
                case TEXT_L_VIEW_R:
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop(), innerWidth, innerHeight, FlowType.POPULAR, FlowType.CENTRED);
                    break;
                case TEXT_R_VIEW_L:
                case TEXT_R_VIEW_R:
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop(), innerWidth, innerHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
                    break;
                case TEXT_C_VIEW_L:
                case TEXT_C_VIEW_R:
                case TEXT_B:
                case TEXT_T:
                    // only text, centered
                    font.paint(graphics, text, color, offsetX + padding.getLeft(), offsetY + padding.getTop(), innerWidth, innerHeight, FlowType.CENTRED, FlowType.CENTRED);
                    break;
                default:
                    Log.error("Alignment not implemented: " + alignment);
                    break;
            }
        }
    }

    /**
     * Nothing to do here; time-based drawing happens in paint through elapsed.
     */
    @Override
    public void animate(Graphics graphics) {
    }

    /**
     * Unchecked cast, so a model that is not a ButtonModel throws ClassCastException.
     */
    @Override
    public void setModel(WidgetModel model) {
        setContent((ButtonModel) model);
    }

}
