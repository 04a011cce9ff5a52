/*
 * Holds one button skin as fixed values and builds it from skin attributes plus a strip image.
 * create reads padding, minimum size, gap, font and alignment, then for each of fourteen looks a
 * text colour, a content offset and a frame cut from the strip, passing them to the constructor in
 * one fixed order. ButtonLayout's constructor reads the package-private fields directly and
 * regroups them into arrays indexed by look. getKey ties the style to ButtonLayout.styleKey, the
 * key that ButtonLayout's StyleFactory constructor looks the appearance up by.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.core.graphics.Drawable;
import com.elvovex.lib.boot.core.graphics.file.ArchiveFile;
import com.elvovex.lib.boot.core.graphics.theme.Theme;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.text.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.skin.value.Alignment;
import com.elvovex.lib.ui.widget.skin.value.Gapping;
import com.elvovex.lib.ui.widget.skin.value.MinimumSize;
import com.elvovex.lib.ui.widget.skin.value.Offset;
import com.elvovex.lib.ui.widget.skin.value.Padding;

public class ButtonStyle3 implements Appearance {

    /**
     * Package-private so ButtonLayout reads them without getters; final, so no field is reassigned
     * after construction.
     */
    final Padding padding;
    final MinimumSize minimumSize;
    final Gapping gap;

    /**
     * The theme is only refreshed by the layout; the font measures and draws the text, and the
     * alignment chooses the placement of graphic and text.
     */
    final Theme theme;
    final Font font;
    final Alignment alignment;
    /**
     * Looks follow as groups of colour, offset and image: normal, rollover and pressed, each
     * followed by its focused variant, then the same six toggled, then disabled and toggled
     * disabled. This is both the frame order of the strip read in create and the slot order of
     * fontColors and offsets in ButtonLayout.
     */
    final int fontColorNormal;
    final Offset offsetNormal;
    final Drawable imageNormal;
    final int fontColorNormalFocused;
    final Offset offsetNormalFocused;
    final Drawable imageNormalFocused;
    final int fontColorRollover;
    final Offset offsetRollover;
    final Drawable imageRollover;
    final int fontColorRolloverFocused;
    final Offset offsetRolloverFocused;
    final Drawable imageRolloverFocused;
    final int fontColorPressed;
    final Offset offsetPressed;
    final Drawable imagePressed;
    final int fontColorPressedFocused;
    final Offset offsetPressedFocused;
    final Drawable imagePressedFocused;
    final int fontColorToggledNormal;
    final Offset offsetToggledNormal;
    final Drawable imageToggledNormal;
    final int fontColorToggledNormalFocused;
    final Offset offsetToggledNormalFocused;
    final Drawable imageToggledNormalFocused;
    final int fontColorToggledRollover;
    final Offset offsetToggledRollover;
    final Drawable imageToggledRollover;
    final int fontColorToggledRolloverFocused;
    final Offset offsetToggledRolloverFocused;
    final Drawable imageToggledRolloverFocused;
    final int fontColorToggledPressed;
    final Offset offsetToggledPressed;
    final Drawable imageToggledPressed;
    final int fontColorToggledPressedFocused;
    final Offset offsetToggledPressedFocused;
    final Drawable imageToggledPressedFocused;
    final int fontColorDisabled;
    final Offset offsetDisabled;
    final Drawable imageDisabled;
    final int fontColorToggledDisabled;
    final Offset offsetToggledDisabled;
    final Drawable imageToggledDisabled;

    /**
     * Takes the six shared values, then 42 per-look values, three for each of the fourteen looks,
     * in field order. Neighbouring arguments often share a type, so a swapped pair still compiles;
     * callers must keep the order that create uses.
     */
    public ButtonStyle3(Padding padding, MinimumSize minimumSize, Gapping gap, Theme theme, Font font, Alignment alignment, int fontColorNormal, Offset offsetNormal, Drawable imageNormal, int fontColorNormalFocused, Offset offsetNormalFocused, Drawable imageNormalFocused, int fontColorRollover, Offset offsetRollover, Drawable imageRollover, int fontColorRolloverFocused, Offset offsetRolloverFocused, Drawable imageRolloverFocused, int fontColorPressed, Offset offsetPressed, Drawable imagePressed, int fontColorPressedFocused, Offset offsetPressedFocused, Drawable imagePressedFocused, int fontColorToggledNormal, Offset offsetToggledNormal, Drawable imageToggledNormal, int fontColorToggledNormalFocused, Offset offsetToggledNormalFocused, Drawable imageToggledNormalFocused, int fontColorToggledRollover, Offset offsetToggledRollover, Drawable imageToggledRollover, int fontColorToggledRolloverFocused, Offset offsetToggledRolloverFocused, Drawable imageToggledRolloverFocused, int fontColorToggledPressed, Offset offsetToggledPressed, Drawable imageToggledPressed, int fontColorToggledPressedFocused, Offset offsetToggledPressedFocused, Drawable imageToggledPressedFocused, int fontColorDisabled, Offset offsetDisabled, Drawable imageDisabled, int fontColorToggledDisabled, Offset offsetToggledDisabled, Drawable imageToggledDisabled) {
        this.padding = padding;
        this.minimumSize = minimumSize;
        this.gap = gap;

        this.theme = theme;
        this.font = font;
        this.alignment = alignment;

        this.fontColorNormal = fontColorNormal;
        this.offsetNormal = offsetNormal;
        this.imageNormal = imageNormal;
        this.fontColorNormalFocused = fontColorNormalFocused;
        this.offsetNormalFocused = offsetNormalFocused;
        this.imageNormalFocused = imageNormalFocused;
        this.fontColorRollover = fontColorRollover;
        this.offsetRollover = offsetRollover;
        this.imageRollover = imageRollover;
        this.fontColorRolloverFocused = fontColorRolloverFocused;
        this.offsetRolloverFocused = offsetRolloverFocused;
        this.imageRolloverFocused = imageRolloverFocused;
        this.fontColorPressed = fontColorPressed;
        this.offsetPressed = offsetPressed;
        this.imagePressed = imagePressed;
        this.fontColorPressedFocused = fontColorPressedFocused;
        this.offsetPressedFocused = offsetPressedFocused;
        this.imagePressedFocused = imagePressedFocused;
        this.fontColorToggledNormal = fontColorToggledNormal;
        this.offsetToggledNormal = offsetToggledNormal;
        this.imageToggledNormal = imageToggledNormal;
        this.fontColorToggledNormalFocused = fontColorToggledNormalFocused;
        this.offsetToggledNormalFocused = offsetToggledNormalFocused;
        this.imageToggledNormalFocused = imageToggledNormalFocused;
        this.fontColorToggledRollover = fontColorToggledRollover;
        this.offsetToggledRollover = offsetToggledRollover;
        this.imageToggledRollover = imageToggledRollover;
        this.fontColorToggledRolloverFocused = fontColorToggledRolloverFocused;
        this.offsetToggledRolloverFocused = offsetToggledRolloverFocused;
        this.imageToggledRolloverFocused = imageToggledRolloverFocused;
        this.fontColorToggledPressed = fontColorToggledPressed;
        this.offsetToggledPressed = offsetToggledPressed;
        this.imageToggledPressed = imageToggledPressed;
        this.fontColorToggledPressedFocused = fontColorToggledPressedFocused;
        this.offsetToggledPressedFocused = offsetToggledPressedFocused;
        this.imageToggledPressedFocused = imageToggledPressedFocused;
        this.fontColorDisabled = fontColorDisabled;
        this.offsetDisabled = offsetDisabled;
        this.imageDisabled = imageDisabled;
        this.fontColorToggledDisabled = fontColorToggledDisabled;
        this.offsetToggledDisabled = offsetToggledDisabled;
        this.imageToggledDisabled = imageToggledDisabled;
    }

    /**
     * Builds a style from named attributes and an image laid out as fourteen equal frames side by
     * side. Frame k starts at x = k * viewWidth and spans the full height. The frame width is the
     * file width divided by 14 with the remainder dropped, so a 705-pixel strip gives 50-pixel
     * frames and leaves the last 5 columns unread. Every frame uses the same view attribute; only
     * the cut-out position differs.
     */
    public static ButtonStyle3 create(StyleFactory factory, Attributes2 attributes, ArchiveFile file) {
        // the view image holds 14 states side by side
        int viewWidth = file.getWidth() / 14;
        // Frames are a single row, so each takes the full image height.
        int viewHeight = file.getHeight();

        // Arguments mirror the constructor: shared values first, then colour, offset and frame for
        // looks 0 to 13, with key suffixes n, nf, r, rf, p and pf, their toggled_ forms, and d. In
        // ButtonLayout, even frames 0 to 10 land in images and odd frames 1 to 11 in
        // focusedImages, each at frame / 2, while frames 12 and 13 land in disabledImages; colour
        // and offset slot k always matches frame k.
        return new ButtonStyle3(
                factory.getPadding(attributes.get("padding")),
                factory.getMinimumSize(attributes.get("minimum")),
                factory.getGapping(attributes.get("gapping")),

                factory.getTheme(),
                factory.getFont(attributes.get("font"), attributes.get("font_style")),
                factory.getAlignment(attributes.get("align")),

                factory.getColor(attributes.get("font_color_n")),
                factory.getOffset(attributes.get("offset_n")),
                factory.getImage(file, attributes.get("view"), 0 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_nf")),
                factory.getOffset(attributes.get("offset_nf")),
                factory.getImage(file, attributes.get("view"), 1 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_r")),
                factory.getOffset(attributes.get("offset_r")),
                factory.getImage(file, attributes.get("view"), 2 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_rf")),
                factory.getOffset(attributes.get("offset_rf")),
                factory.getImage(file, attributes.get("view"), 3 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_p")),
                factory.getOffset(attributes.get("offset_p")),
                factory.getImage(file, attributes.get("view"), 4 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_pf")),
                factory.getOffset(attributes.get("offset_pf")),
                factory.getImage(file, attributes.get("view"), 5 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_toggled_n")),
                factory.getOffset(attributes.get("offset_toggled_n")),
                factory.getImage(file, attributes.get("view"), 6 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_toggled_nf")),
                factory.getOffset(attributes.get("offset_toggled_nf")),
                factory.getImage(file, attributes.get("view"), 7 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_toggled_r")),
                factory.getOffset(attributes.get("offset_toggled_r")),
                factory.getImage(file, attributes.get("view"), 8 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_toggled_rf")),
                factory.getOffset(attributes.get("offset_toggled_rf")),
                factory.getImage(file, attributes.get("view"), 9 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_toggled_p")),
                factory.getOffset(attributes.get("offset_toggled_p")),
                factory.getImage(file, attributes.get("view"), 10 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_toggled_pf")),
                factory.getOffset(attributes.get("offset_toggled_pf")),
                factory.getImage(file, attributes.get("view"), 11 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_d")),
                factory.getOffset(attributes.get("offset_d")),
                factory.getImage(file, attributes.get("view"), 12 * viewWidth, 0, viewWidth, viewHeight),
                factory.getColor(attributes.get("font_color_toggled_d")),
                factory.getOffset(attributes.get("offset_toggled_d")),
                factory.getImage(file, attributes.get("view"), 13 * viewWidth, 0, viewWidth, viewHeight)
        );
    }

    /**
     * Returns the key the ButtonLayout StyleFactory constructor looks up, linking this appearance
     * to that layout; being final, subclasses cannot return another key.
     */
    @Override
    public final Key getKey() {
        return ButtonLayout.styleKey;
    }

}
