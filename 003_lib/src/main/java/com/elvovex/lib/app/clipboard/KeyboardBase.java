/*
 * Abstract host view for an on-screen keyboard that takes a listener and a key layout to attach.
 * Its static factory is the ViewKey that KeyboardFactoryBase reports as its key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class KeyboardBase extends ViewHost {
    protected KeyboardBase(ViewCache id) {
        super(id);
    }

    public abstract void setListener(KeyboardListener listener);
    public abstract void attach(com.elvovex.lib.boot.input.KeyboardLayout display);

    public static final ViewKey factory = new KeyboardFactory();
}
