package com.elrefen.app.model;

import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.Trend;
import com.elrefen.app.core.graphics.Canvas;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.asset.lifecycle.Loadable;
import com.elvovex.lib.boot.app.draw.Graphics;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.pict.Pict;

/**
 * A set of sprites.
 * A sprite variant can be further defined through directions and trends.
 * Based on direction and trend any of the possible sprites can be selected.
 */
public final class SpriteSet implements Loadable {
    
	public final static ObjectCodec codec = new SpriteSetCodec();
	
    /**
     * Creates a set of sprites with directions and trends.
     */
    public static SpriteSet create() {
        SpriteSet set = new SpriteSet();
        set.setBase(null);
        // New sets have no variants but loop and repeat by default. The codec uses the same
        // defaults for streams before variant 2.
        set.setVariants((Pict[][])null, true, true);
        return set;
    }
    
	Pict base;
    Pict[][] variants;
    boolean loops;
    boolean repeats;
    
    SpriteSet() { }
    
    /** The sprite base image. */
    public Pict getBase() {
    	return base;
    }

	/** Sets the sprite base image. */
    public void setBase(Pict base) {
		this.base = base;
	}
    
	/** If there are any variants. */
    public boolean hasVariants() {
    	return variants != null;
    }

	/** If there is a row for each direction. */
    public boolean hasFullRows() {
    	// Requires non-null variants, so check hasVariants first.
    	return variants.length == HexDirection.getValues().length;
    }

	/** If there is a column for each trend. */
    public boolean hasFullColumns() {
    	// Only row 0 is checked, so all rows are assumed to have the same number of columns.
    	return variants[0].length == Trend.getValues().length;
    }

    /** Returns the sprite (direction and trend dependent). */
    public Pict getVariant(HexDirection direction, Trend trend) {
    	if (hasVariants()) {
    		if (hasFullRows()) {
        		if (hasFullColumns()) return variants[direction.ordinal()][trend.ordinal()];
        		else return variants[direction.ordinal()][0]; 
    		}
    		else return variants[0][0]; 
    	}
    	else return null;
    }

    /** Sets the variants (defined as direction rows and trend columns). */
    public void setVariants(Pict[][] variants, boolean loops, boolean repeats) {
		this.variants = variants;
		this.loops = loops;
		this.repeats = repeats;
	}

	/** The sprite set animation will loop. */
	public boolean isLoops() {
		return loops;
	}

	/** The sprite set animation will repeat. */
	public boolean isRepeats() {
		return repeats;
	}
	
	public void draw(Graphics g, int x, int y, double turn, HexDirection direction, Trend trend) {
		Pict sprite = getVariant(direction, trend);
		// Centres the sprite on (x, y). For example, width 5 draws from x - 2.
		if (sprite != null) sprite.draw(g, x - sprite.getWidth()/2, y - sprite.getHeight()/2, turn);
	}

    @Override
    public void load() {
        base.load();

        // prepare
        AppHost.getInstance().bind(Canvas.getCurrent());

        // prepare sprite sets
        if (variants != null) {
            // Every row is iterated with the length of row 0, so variants must be rectangular.
            for (int i=0; i < variants.length; i++) {
                for (int j=0; j < variants[0].length; j++) {
                    variants[i][j].load();
                }
            }
        }

        // cleanup
        AppHost.getInstance().unbind();
    }

    @Override
    public void unload() {
        base.unload();
        if (variants != null) {
            for (int i=0; i < variants.length; i++) {
                for (int j=0; j < variants[0].length; j++) {
                    variants[i][j].unload();
                }
            }
        }
    }

	/** Resets the sprite sets. */
	public void reset() {
    	base.recycle();
        if (variants != null) {
            for (int i=0; i < variants.length; i++) {
                for (int j=0; j < variants[0].length; j++) {
                	variants[i][j].recycle();
                }
            }
        }
	}
     
}
