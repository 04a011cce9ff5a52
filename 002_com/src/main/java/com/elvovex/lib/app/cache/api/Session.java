package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.base.gui.toolkit.style.control.ItemStyle;
import com.elvovex.lib.core.spi.view.CellStyle;
import com.elvovex.lib.ui.layout2.Screen;
/**
 * A session with a closer, a loader and a reader.
 * 
 */
public interface Session extends Screen {
    
    /**
     * Returns the closer.
     */
    public ItemStyle getCloser();
    
    /**
     * Returns the loader.
     */
    public CellStyle getLoader();
    
    /**
     * Returns the reader.
     */
    public Reader getReader();

}
