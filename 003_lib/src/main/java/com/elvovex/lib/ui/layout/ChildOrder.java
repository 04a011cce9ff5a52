/*
 * Decides which of two children comes first when a group sorts them.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.gui.container.Component;

public interface ChildOrder {
    
    public Ordering order(Component wrappee1, Component wrappee2);
    
}
