/*
 * Copies a ScrollBarStyleBase's insets, minimum size, theme, hideable flag, track surfaces and
 * thumb surfaces into protected fields for subclasses to draw with. The six thumbs are regrouped
 * into two three-element arrays so a subclass can index them by state ordinal. onLayoutChanged
 * keeps the widget as a ScrollableGroup.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.core.ui.toolkit.spi.state.Selection;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.ScrollableGroup;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;

public abstract class ScrollBarBase implements Selection {

    private ScrollableGroup style;
    
    protected Insets padding;
    protected Point2 minimum;
    protected Updatable theme;
    protected boolean hideable;
    
    protected Surface horizontalTrack;
    protected Surface verticalTrack;

    /**
     * rotatedThumbs serve the horizontal bar and thumbs the vertical one, each indexed 0 to 2 in
     * the order given to the style.
     */
    protected Surface[] rotatedThumbs = new Surface[3];
    protected Surface[] thumbs = new Surface[3];
    
    protected ScrollBarBase(ScrollBarStyleBase styleBase) {
        this.padding = styleBase.padding;
        this.minimum = styleBase.minimum;
        this.theme = styleBase.theme;
        this.hideable = styleBase.hideable;
        
        this.horizontalTrack = styleBase.horizontalTrack;
        this.verticalTrack = styleBase.verticalTrack;
        
        this.rotatedThumbs[0] = styleBase.rotatedThumb1;
        this.rotatedThumbs[1] = styleBase.rotatedThumb2;
        this.rotatedThumbs[2] = styleBase.rotatedThumb3;
       
        this.thumbs[0] = styleBase.thumb1;
        this.thumbs[1] = styleBase.thumb2;
        this.thumbs[2] = styleBase.thumb3;
    }
    
    public void setStyle(ScrollableGroup style) {
        this.style = style;
    }

    @Override
    public void onLayoutChanged(Widget widget) {
        // The widget is cast, so layout must pass a ScrollableGroup here.
        setStyle((ScrollableGroup)widget);
    }

}
