/*
 * Abstract painter for the texture atlas dialog; TextureAtlasWidget resolves it through the static
 * factory key and passes in the Work and the outline flag.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.Work;

public abstract class TextureAtlasWare extends Painter {
    public static final ViewKey factory = new TextureAtlasWareFactory();

    protected TextureAtlasWare(ViewCache b) {
        super(b);
    }

    public abstract void setWare(Work workspace, boolean showOutlines);
}
