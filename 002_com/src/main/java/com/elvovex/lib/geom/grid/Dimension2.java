/*
 * Holds a width and height compared by value, with codecs that serialize it as ints or as shorts.
 * Instances come from of or copy. The codecs in this package build an empty instance and assign
 * the package-private fields directly, so those fields' names and order must stay in step with the
 * codecs.
 */
package com.elvovex.lib.geom.grid;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.math.Hash;

public final class Dimension2 implements DimensionLike {

    // int-based object codec
    public static final ObjectCodec intCodec = new DimensionCodec();
    
    // short-based object codec (should be a little more compact)
    public static final ObjectCodec shortCodec = new ShortDimensionCodec();
    
    // values (ordered and named absolutely the same as in dimension codec!)
    int width;
    int height;
    
    /**
     * Leaves both fields at 0; of or a codec fills them afterwards.
     */
    Dimension2() {
        // set via of
    }
    
    public static Dimension2 of(int width, int height) {
        Dimension2 dimension = new Dimension2();
        dimension.width = width;
        dimension.height = height;
        return dimension;
    }
    
    public int getHeight() {
        return this.height;
    }

    @Override
    public int hashCode() {
        return Hash.hashPair(this.width, this.height);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        
        // Only another Dimension2 can be equal, and both width and height must match exactly.
        if (obj instanceof Dimension2) {
            Dimension2 dimension = (Dimension2) obj;
            return this.equalsSize(dimension.width, dimension.height);
        }
        else {
            return false;
        }
    }
    
    public boolean equalsSize(int width, int height) {
        return width == this.width && height == this.height;
    }
    
    @Override
    public String toString() {
        // Formats as width then height joined by x, e.g. 640x480.
        return width + "x" + height;
    }
    
    public Dimension2 copy() {
        return Dimension2.of(this.width, this.height);
    }
    
    @Override
    public Object copyObject() {
        return this.copy();
    }
    
}
