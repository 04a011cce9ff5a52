/*
 * Swing action that ends the JVM with exit status 0 whenever it fires.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ExitAction extends AbstractAction {

    public void actionPerformed(ActionEvent event) {
        System.exit(0);
    }

}
