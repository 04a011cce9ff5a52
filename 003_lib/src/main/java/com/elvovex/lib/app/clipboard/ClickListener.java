/*
 * Receives a button click; ClipboardButton delivers clicks through ClickForwarder.
 */
package com.elvovex.lib.app.clipboard;

public interface ClickListener {

    public void perform();
    
}
