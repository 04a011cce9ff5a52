/*
 * Style whose apply always returns ConstantBlender.ZERO; everything else comes from BaseStyle.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;

class EmptyStyle extends BaseStyle {

    @Override
    public Blender apply(Blender blender) {
        return ConstantBlender.ZERO;
    }

}
