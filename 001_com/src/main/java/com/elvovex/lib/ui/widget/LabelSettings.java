/*
 * Holds every value a LabelRenderer needs: the gap, render context, font and alignment, plus a
 * font color paired with a picture for each of fourteen label states. All fields are final and set
 * once by the constructor, whose parameters run state by state as color then view, in the order
 * the renderer copies them into its arrays. create builds an instance from a style factory, a set
 * of named attributes and one strip image cut into fourteen equal frames. getKey returns
 * LabelRenderer.styleKey, the key that renderer's factory constructor looks up.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.core.media.file.ArchiveFile;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.text.font.Drawable;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.skin.property.Alignment;
import com.elvovex.lib.ui.widget.skin.property.Gapping;

/**
 * Immutable settings for label renderers.
 * The settings fields only have package access.
 */
public class LabelSettings implements Appearance {

	/**
	 * Final, so a subclass cannot tie these settings to another key.
	 */
	@Override
	public final Key getKey() {
		return LabelRenderer.styleKey;
	}
	
    /**
     * Space between icon and text, added into the renderer's width and text offsets.
     */
    final Gapping gap;
    /**
     * Becomes the renderer's owner; the renderer forwards reset to it.
     */
    final Audio renderContext;
    /**
     * Text font that measures the label text's width and height and paints it.
     */
    final Drawable font;
    /**
     * Only the six side-icon values are handled by the renderer; any other makes its draw throw
     * BootException2.
     */
    final Alignment alignment;
    /**
     * From here on the fields come in color and view pairs. The first twelve pairs follow the
     * renderer's picture slots 0 to 5 as plain then focus, and the last two are the disabled pair.
     */
    final int normalColor;
    final com.elvovex.lib.boot.core.media.Drawable normalView;
    final int normalFocusColor;
    final com.elvovex.lib.boot.core.media.Drawable normalFocusView;
    final int rolloverColor;
    final com.elvovex.lib.boot.core.media.Drawable rolloverView;
    final int rolloverFocusColor;
    final com.elvovex.lib.boot.core.media.Drawable rolloverFocusView;
    final int pressedColor;
    final com.elvovex.lib.boot.core.media.Drawable pressedView;
    final int pressedFocusColor;
    final com.elvovex.lib.boot.core.media.Drawable pressedFocusView;
    final int selectedColor;
    final com.elvovex.lib.boot.core.media.Drawable selectedView;
    final int selectedFocusColor;
    final com.elvovex.lib.boot.core.media.Drawable selectedFocusView;
    final int selectedRolloverColor;
    final com.elvovex.lib.boot.core.media.Drawable selectedRolloverView;
    final int selectedRolloverFocusColor;
    final com.elvovex.lib.boot.core.media.Drawable selectedRolloverFocusView;
    final int selectedPressedColor;
    final com.elvovex.lib.boot.core.media.Drawable selectedPressedView;
    final int selectedPressedFocusColor;
    final com.elvovex.lib.boot.core.media.Drawable selectedPressedFocusView;
    final int disabledColor;
    final com.elvovex.lib.boot.core.media.Drawable disabledView;
    final int selectedDisabledColor;
    final com.elvovex.lib.boot.core.media.Drawable selectedDisabledView;
    
	/**
	 * Stores each argument as given, keeping the passed references, with no null or range checks;
	 * argument order is the only link between a color and its view.
	 */
	public LabelSettings(Gapping gap, Audio renderContext, Drawable font, Alignment alignment,
			int normalColor, com.elvovex.lib.boot.core.media.Drawable normalView, int normalFocusColor, com.elvovex.lib.boot.core.media.Drawable normalFocusView,
			int rolloverColor, com.elvovex.lib.boot.core.media.Drawable rolloverView, int rolloverFocusColor, com.elvovex.lib.boot.core.media.Drawable rolloverFocusView,
			int pressedColor, com.elvovex.lib.boot.core.media.Drawable pressedView, int pressedFocusColor, com.elvovex.lib.boot.core.media.Drawable pressedFocusView,
			int selectedColor, com.elvovex.lib.boot.core.media.Drawable selectedView, int selectedFocusColor, com.elvovex.lib.boot.core.media.Drawable selectedFocusView,
			int selectedRolloverColor, com.elvovex.lib.boot.core.media.Drawable selectedRolloverView, int selectedRolloverFocusColor, com.elvovex.lib.boot.core.media.Drawable selectedRolloverFocusView,
			int selectedPressedColor, com.elvovex.lib.boot.core.media.Drawable selectedPressedView, int selectedPressedFocusColor, com.elvovex.lib.boot.core.media.Drawable selectedPressedFocusView,
			int disabledColor, com.elvovex.lib.boot.core.media.Drawable disabledView, int selectedDisabledColor, com.elvovex.lib.boot.core.media.Drawable selectedDisabledView) {
		this.gap = gap;
		this.renderContext = renderContext;
		this.font = font;
		this.alignment = alignment;
		this.normalColor = normalColor;
		this. normalView = normalView;
		this.normalFocusColor = normalFocusColor;
		this.normalFocusView = normalFocusView;
		this.rolloverColor = rolloverColor;
		this.rolloverView = rolloverView;
		this.rolloverFocusColor = rolloverFocusColor;
		this.rolloverFocusView = rolloverFocusView;
		this.pressedColor = pressedColor;
		this.pressedView = pressedView;
		this.pressedFocusColor = pressedFocusColor;
		this.pressedFocusView = pressedFocusView;
		this.selectedColor = selectedColor;
		this.selectedView = selectedView;
		this.selectedFocusColor = selectedFocusColor;
		this.selectedFocusView = selectedFocusView;
		this.selectedRolloverColor = selectedRolloverColor;
		this.selectedRolloverView = selectedRolloverView;
		this.selectedRolloverFocusColor = selectedRolloverFocusColor;
		this.selectedRolloverFocusView = selectedRolloverFocusView;
		this.selectedPressedColor = selectedPressedColor;
		this.selectedPressedView = selectedPressedView;
		this.selectedPressedFocusColor = selectedPressedFocusColor;
		this.selectedPressedFocusView = selectedPressedFocusView;
		this.disabledColor = disabledColor;
		this.disabledView = disabledView;
		this.selectedDisabledColor = selectedDisabledColor;
		this.selectedDisabledView = selectedDisabledView;
	}

	/**
     * A compact variant for creating the settings object from the settings attributes and the views image.
     */
	public static LabelSettings create(StyleFactory factory, Attributes2 attributes, ArchiveFile views) {
        // the views image holds 14 views side by side
        int viewWidth = views.getWidth() / 14;
        // Frame width is the strip width divided by fourteen using integer division: a 280 px
        // strip gives 20 px frames, while 285 px also gives 20 and leaves the last 5 columns
        // unused. Every frame takes the full strip height.
        int viewHeight = views.getHeight();
        // Frame i starts at x = i * viewWidth, so with 20 px frames the sixth (i = 5) spans x 100
        // to 119. Each color attribute pairs with the frame at the same position: n, nf, r, rf, p
        // and pf, then the selected forms, then d and selected_d. Every frame is requested with
        // the same view attribute, and moving one argument would shift a color or frame onto the
        // wrong state.
        return new LabelSettings(
        		factory.getGapping(attributes.getValue("gapping")), factory.getAudio(), factory.getFont(attributes.getValue("font"), attributes.getValue("font_style")), factory.getAlignment(attributes.getValue("align")),
        		factory.getColor(attributes.getValue("font_color_n")), factory.getView(views, attributes.getValue("view"), 0 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_nf")), factory.getView(views, attributes.getValue("view"), 1 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_r")), factory.getView(views, attributes.getValue("view"), 2 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_rf")), factory.getView(views, attributes.getValue("view"), 3 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_p")), factory.getView(views, attributes.getValue("view"), 4 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_pf")), factory.getView(views, attributes.getValue("view"), 5 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_selected_n")), factory.getView(views, attributes.getValue("view"), 6 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_selected_nf")), factory.getView(views, attributes.getValue("view"), 7 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_selected_r")), factory.getView(views, attributes.getValue("view"), 8 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_selected_rf")), factory.getView(views, attributes.getValue("view"), 9 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_selected_p")), factory.getView(views, attributes.getValue("view"), 10 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_selected_pf")), factory.getView(views, attributes.getValue("view"), 11 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_d")), factory.getView(views, attributes.getValue("view"), 12 * viewWidth, 0, viewWidth, viewHeight), 
		        factory.getColor(attributes.getValue("font_color_selected_d")), factory.getView(views, attributes.getValue("view"), 13 * viewWidth, 0, viewWidth, viewHeight)
	        );
	}
}
