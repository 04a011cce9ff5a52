package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.draw.sprite.ViewSprite;
import com.elvovex.lib.ui.graphics.image.ImageSource;
import com.elvovex.lib.ui.widget.base.Container;
import com.elvovex.lib.ui.widget.base.element.ClipElement;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.widget.layout.painter.ViewPainter;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;

/**
 * This is the base class for the option view.
 */
public abstract class BaseOptionView implements ViewPainter<Component> {

    /**
     * Set through setView(); it is not read in this class.
     */
    private Component owner;
    
    /**
     * Normal and rollover images are offered as image sources; the pressed image is a plain
     * drawable that subclasses can reach.
     */
    private final ImageSource normalImage;
    private final ImageSource rolloverImage;
    protected final Surface pressedImage;
    
    protected final Insets padding;
    protected final Point2 minimumSize;
    protected final Bounds maximumSize;

    
    /**
     * Copies the references from the style; later changes to that style object's fields are not
     * seen here.
     */
    protected BaseOptionView(OptionViewStyle opt) {
        this.normalImage = opt.normalImage;
        this.rolloverImage = opt.rolloverImage;
        this.pressedImage = opt.pressedImage;
        
        this.padding = opt.padding;
        this.minimumSize = opt.minimumSize;
        this.maximumSize = opt.maximumSize;
    }
    
    
    public void setView(Component owner) {
        this.owner = owner;
    }
    
    
    @Override
    public final ImageSource getLeftPane() {
        return this.normalImage;
    }


    @Override
    public final ImageSource getRightPane() {
        return this.rolloverImage;
    }


    /**
     * Draws nothing; subclasses that need a look override this.
     */
    @Override
    public void onItemAction(Renderer g) {
        
    }

    
    /* STATIC PAINTER OPTIONS */

    
    /**
     * Walks the clip elements below the parent in order. Returns TRUE if another clip
     * element follows the one searched for, null if the searched one was found without
     * a following one, and FALSE if it was not found.
     */
    private static Boolean findOwnerPath(Container parent, Component findMe, boolean found) {
        // Children are visited in index order, so "follows" means a later index or a deeper clip
        // found after the searched one.
        for (int i=0; i < parent.getChildCount(); i++) {
            Component child = parent.getChild(i);
            // Only clip elements are searched. Each one is cast to Container to recurse, so every
            // ClipElement must also be a Container.
            if (child instanceof ClipElement) { 
                if (child == findMe) {
                    found = true;
                } else {
                    // Any clip element reached after the target has been found ends the search at
                    // once.
                    if (found) {
                        return Boolean.TRUE;
                    }
                }
                // The current found flag is passed down, so a clip inside a later subtree also
                // counts as following.
                Boolean findInSub = findOwnerPath((Container) child, findMe, found);
                // Null from below means the target was found there with nothing after it, so later
                // siblings must still be checked.
                if (findInSub == null) {
                    // found further down
                    found = true;
                } else if (findInSub.booleanValue()) {
                    return Boolean.TRUE;
                }
            }
        }
        // Null means the target was seen last; FALSE means it is not under this parent.
        if (found) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }
    
    
    /**
     * Paints the image across the clip's area, scrolled horizontally over time. Nothing
     * is painted if another clip element follows the given one within its parent.
     *  
     * @param g the graphics to paint on
     * @param clip the clip element whose area is painted
     * @param image the image to paint
     */
    public static void paintClipped(Renderer g, ClipElement clip, Surface image) {
        // Only the last clip element in the parent's tree paints, so earlier clips do not draw the
        // same background twice.
        Boolean findInMain = findOwnerPath(clip.getParent(), clip, false);
        // Both null (found last) and FALSE (not found) allow painting.
        if (findInMain != Boolean.TRUE) {
            // it's ok to draw now
            int w = clip.getWidth();
            int h = clip.getHeight();
            long time = g.getTime(); 
    
    	    // find width
    	    int moveX = (image instanceof ViewSprite ? 
    	    	((ViewSprite) image).getImage().getWidth() : 
    	        image.getWidth());
    	    // scroll by the elapsed time
    	    if (moveX > 0) {
        	// The image scrolls one pixel every 50 ms and wraps each tile width. Example: time
        	// 1230 and tile width 100 give an offset of 24.
        	g.translate((g.getTime()/50) % moveX, 0);
    	    }
        	// Starting one tile to the left and drawing moveX + w wide keeps the strip revealed by
        	// the shift covered.
        	image.drawScaled(g, -moveX, 0, moveX + w, h, time);
    	    // The untranslate call must pair with the translate above; with zero width neither
    	    // happens, which also avoids a modulo by zero.
    	    if (moveX > 0) { 
        	g.untranslate();
    	    }
        }
    }
    
    
}
