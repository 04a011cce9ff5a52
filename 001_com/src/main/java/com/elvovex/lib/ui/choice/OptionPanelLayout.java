/*
 * Holds every image, size, font, colour, offset and sound that is needed to draw an option panel,
 * and builds them in create from a style factory, an attribute set and one archive image. The
 * archive is cut into twelve equal columns, and create reads each column into a Drawable. It pairs
 * each option-state column with a text colour and an offset read from the attributes. All fields
 * are final and package-private, so the object cannot change once built and is read directly by
 * classes in this package. getType ties this appearance to OptionPanel.KEY.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.core.bitmap.Drawable;
import com.elvovex.lib.boot.core.bitmap.archive.ArchiveFile;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.skin.part.Alignment;
import com.elvovex.lib.ui.widget.skin.part.Gapping;
import com.elvovex.lib.ui.widget.skin.part.MaximumSize;
import com.elvovex.lib.ui.widget.skin.part.MinimumSize;
import com.elvovex.lib.ui.widget.skin.part.Padding;
import com.elvovex.lib.ui.widget.skin.part.View;

/**
 * The panel layout is a collection of all the views, fonts, colors and offsets
 * required to draw an option panel.
 * 
 * The archive is cut into twelve slices of equal width:
 * 0       panel
 * 1 - 5   option views (normal, rollover, pressed, active, disabled)
 * 6       divider
 * 7 - 11  minimal option views (normal, rollover, pressed, active, disabled)
 */
public class OptionPanelLayout implements Appearance {

    /**
     * Column 0 of the archive, drawn behind the whole panel.
     */
    final Drawable panelView;
    final Padding panelPadding;
    final MinimumSize panelMinimum;
    final MaximumSize panelMaximum;

    /**
     * Padding, minimum size, gap and alignment here apply to each option button, not to the panel;
     * the alignment decides where an option's image and text sit relative to each other.
     */
    final Padding optionPadding;
    final MinimumSize optionMinimum;
    final Gapping optionGapping;
    final Alignment optionAlign;
    /**
     * Sound taken from the factory; create asks for it without any attribute key.
     */
    final Audio optionFrame;
    final com.elvovex.lib.ui.draw.font.Drawable optionFont; 
    
    /**
     * Normal state: text colour, text offset and background from column 1. The same triple repeats
     * for rollover (column 2), pressed (3), active (4) and disabled (5).
     */
    final int optionFontColorNormal; 
    final View optionOffsetNormal;
    final Drawable optionViewNormal;
    
    final int optionFontColorRollover;
    final View optionOffsetRollover;
    final Drawable optionViewRollover;
    
    final int optionFontColorPressed;
    final View optionOffsetPressed;
    final Drawable optionViewPressed;
    
    final int optionFontColorActive;
    final View optionOffsetActive;
    final Drawable optionViewActive;
    
    final int optionFontColorDisabled;
    final View optionOffsetDisabled;
    final Drawable optionViewDisabled;

    /**
     * Column 6, the divider image.
     */
    final Drawable optionViewDivider;
    
    /**
     * Columns 7 to 11: the minimal option backgrounds, in the same state order as columns 1 to 5.
     */
    final Drawable optionViewMinimal;
    final Drawable optionViewMinimalRollover;
    final Drawable optionViewMinimalPressed;
    final Drawable optionViewMinimalActive;
    final Drawable optionViewMinimalDisabled;
    
    
    /**
     * Arguments are positional and many share a type (Drawable, int, View), so swapping two of
     * them still compiles but silently draws the wrong slice or colour; the call in create must
     * keep exactly this order.
     */
    public OptionPanelLayout( Drawable panelView, Padding panelPadding, MinimumSize panelMinimum, MaximumSize panelMaximum, 
    		Padding optionPadding, MinimumSize optionMinimum, Gapping optionGapping, Alignment optionAlign, Audio optionFrame, com.elvovex.lib.ui.draw.font.Drawable optionFont,
            int optionFontColorNormal, View optionOffsetNormal, Drawable optionViewNormal,
            int optionFontColorRollover, View optionOffsetRollover, Drawable optionViewRollover,
            int optionFontColorPressed, View optionOffsetPressed, Drawable optionViewPressed,
            int optionFontColorActive, View optionOffsetActive, Drawable optionViewActive,
            int optionFontColorDisabled, View optionOffsetDisabled, Drawable optionViewDisabled, Drawable optionViewDivider, 
            Drawable optionViewMinimal, Drawable optionViewMinimalRollover, Drawable optionViewMinimalPressed, Drawable optionViewMinimalActive, Drawable optionViewMinimalDisabled) {
    	// References are stored as given; nothing is checked for null here.
    	this.panelView = panelView;
    	this.panelPadding = panelPadding;
    	this.panelMinimum = panelMinimum;
    	this.panelMaximum = panelMaximum;
    	
    	this.optionPadding = optionPadding;
    	this.optionMinimum = optionMinimum;
    	this.optionGapping = optionGapping;
    	this.optionAlign = optionAlign;
        this.optionFrame = optionFrame;
        this.optionFont = optionFont;

        this.optionFontColorNormal = optionFontColorNormal; 
        this.optionOffsetNormal = optionOffsetNormal;
        this.optionViewNormal = optionViewNormal;
        
        this.optionFontColorRollover = optionFontColorRollover;
        this.optionOffsetRollover = optionOffsetRollover;
        this.optionViewRollover = optionViewRollover;
        
        this.optionFontColorPressed = optionFontColorPressed;
        this.optionOffsetPressed = optionOffsetPressed;
        this.optionViewPressed = optionViewPressed;
        
        this.optionFontColorActive = optionFontColorActive;
        this.optionOffsetActive = optionOffsetActive;
        this.optionViewActive = optionViewActive;
        
        this.optionFontColorDisabled = optionFontColorDisabled;
        this.optionOffsetDisabled = optionOffsetDisabled;
        this.optionViewDisabled = optionViewDisabled;
        
        this.optionViewDivider = optionViewDivider;
        
        this.optionViewMinimal = optionViewMinimal;
        this.optionViewMinimalRollover = optionViewMinimalRollover;
        this.optionViewMinimalPressed = optionViewMinimalPressed;
        this.optionViewMinimalActive = optionViewMinimalActive;
        this.optionViewMinimalDisabled = optionViewMinimalDisabled;
    }


    /**
     * Slice i spans x from i*c to i*c+c and covers the full archive height; the factory gets the
     * attribute value as well as these bounds.
     */
    public static OptionPanelLayout create(StyleFactory factory, Attributes2 attr, ArchiveFile archive) {
    	// this is how the parts list is organized
		final int c = archive.getWidth()/12;
		// c comes from integer division: an archive 1200 wide gives c = 100, so column 7 starts at
		// x = 700. A width of 1210 also gives 100, and the rightmost 10 pixels are never read. A
		// width under 12 gives zero-wide slices. w is the archive height, used as every slice's
		// height.
		final int w = archive.getHeight();
		 
		// Slices 1 to 5 all use the key option_view and slices 7 to 11 all use
		// option_view_minimal, so only the x offset tells the states apart. The colour and offset
		// keys end in n, r, p, a, d in the same positions as the constructor's normal, rollover,
		// pressed, active and disabled parameters.
		return new OptionPanelLayout(
	    	  factory.getDrawable(
	    		  archive, 
	    		  attr.getValue("panel"),
				  0*c,
				  0,
				  c,
				  w
			  ),
			  factory.getPadding(
				  attr.getValue("panel_padding")
			  ),
			  factory.getMinimumSize(
				  attr.getValue("panel_minimum")
			  ),
			  factory.getMaximumSize(
				  attr.getValue("panel_maximum")
			  ),
		      
			  factory.getPadding(
	      		  attr.getValue("option_padding")
	    	  ),
	    	  factory.getMinimumSize(
				  attr.getValue("option_minimum")
			  ),
			  factory.getGapping(
				  attr.getValue("option_gapping")
			  ),
	    	  factory.getAlignment(
	    		  attr.getValue("option_align")
	    	  ),
	    	  factory.getAudio(),
	    	  factory.getFont(
	    		  attr.getValue("option_font"),
	    		  attr.getValue("option_font_style")
	    	  ),	
	      
	    	  factory.getColor(
	    		  attr.getValue("option_font_color_n")
	    	  ),
	    	  factory.getOffset(
	    		  attr.getValue("option_offset_n")
	    	  ),
	    	  factory.getDrawable(
	    		  archive, 
	    		  attr.getValue("option_view"),
				  1*c,
				  0,
				  c,
				  w
			  ),
	    
			  factory.getColor(
	    		  attr.getValue("option_font_color_r")
	    	  ),
	    	  factory.getOffset(
	    		  attr.getValue("option_offset_r")
	    	  ),
	    	  factory.getDrawable(
	    		  archive, 
	    		  attr.getValue("option_view"),
	              2*c,
	              0,
	              c,
				  w
	          ),
	    
	          factory.getColor(
	    		  attr.getValue("option_font_color_p")
	    	  ),
	    	  factory.getOffset(
	    		  attr.getValue("option_offset_p")
	    	  ),
	    	  factory.getDrawable(
	    		  archive, 
	    		  attr.getValue("option_view"),
	              3*c,
	              0,
				  c,
				  w
	          ),
	    
	          factory.getColor(
	    		  attr.getValue("option_font_color_a")
	    	  ),
	    	  factory.getOffset(
	    		  attr.getValue("option_offset_a")
	    	  ),
		      factory.getDrawable(
		    	  archive, 
		    	  attr.getValue("option_view"),
				  4*c,
				  0,
				  c,
				  w
			  ),
	    	  
		      factory.getColor(
	    		  attr.getValue("option_font_color_d")
	    	  ),
		      factory.getOffset(
		   		  attr.getValue("option_offset_d")
		   	  ),
		      factory.getDrawable(
		    	  archive, 
		    	  attr.getValue("option_view"),
				  5*c,
				  0,
				  c,
				  w
			  ),
	          
			  factory.getDrawable(
				  archive, 
				  attr.getValue("option_view_divider"),
				  6*c,
				  0,
				  c,
				  w
			  ),

			  factory.getDrawable(
				  archive,
				  attr.getValue("option_view_minimal"),
				  7*c,
				  0,
				  c,
			      w
			  ),			
			  factory.getDrawable(
				  archive,
				  attr.getValue("option_view_minimal"),
				  8*c,
				  0,
				  c,
			      w
			  ),
			  factory.getDrawable(
				  archive,
				  attr.getValue("option_view_minimal"),
				  9*c,
				  0,
				  c,
			      w
			  ),	
			  factory.getDrawable(
				  archive,
				  attr.getValue("option_view_minimal"),
				  10*c,
				  0,
				  c,
			      w
			  ),
			  factory.getDrawable(
				  archive,
				  attr.getValue("option_view_minimal"),
				  11*c,
				  0,
				  c,
			      w
			  )

		);
    }

    
	/**
	 * Identifies this appearance by the option panel's key.
	 */
	@Override
	public final Key getType() {
		return OptionPanel.KEY;
	}

}
