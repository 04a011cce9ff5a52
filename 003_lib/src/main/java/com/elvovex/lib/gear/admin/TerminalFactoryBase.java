/*
 * Ties every terminal factory subclass to TerminalBase.TYPE; getKey is final, so subclasses cannot
 * change the key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory for the terminal views.
 */
public abstract class TerminalFactoryBase implements ViewFactory {
    
    @Override
    public final ViewKey getKey() {
        return TerminalBase.TYPE;
    }
    
}
