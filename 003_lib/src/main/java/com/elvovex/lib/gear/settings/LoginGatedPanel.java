/*
 * Group in the header that shows its status bar only while a session exists, its callback is ready
 * and the host is logged in. It draws a decoration at the top-right corner behind its children.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.clipboard.ViewWrapper;
import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.daemon.Session;

class LoginGatedPanel extends Group {

    final ViewWrapper statusBar;
    final Keyboard layout;

    final MainScreen owner;

    LoginGatedPanel(MainScreen owner, Component[] children, ViewWrapper statusBar, Keyboard layout) {
        super(children);
        this.owner = owner;
        this.statusBar = statusBar;
        this.layout = layout;
    }

    @Override
    public void update(Clock clock) {
        Session session = owner.getServices();
        // The session null check comes first, so a missing session hides the bar rather than
        // failing on getCallback.
        if (session != null && session.getCallback().isReady() && session.getManager().getHost().isLoggedIn()) {
            statusBar.setVisibility(Visibility.VISIBLE);
        } else {
            // INVISIBLE_GONE covers every other case, including a ready session whose host is not
            // logged in.
            statusBar.setVisibility(Visibility.INVISIBLE_GONE);
        }
        super.update(clock);
    }

    @Override
    public void render(Renderer g) {
        // draw the background at the top right, then the children
        int cx = getWidth();
        // The x position is the panel width minus the decoration width, e.g. 300 - 60 = 240, so
        // the decoration ends flush with the right edge.
        layout.draw(g, cx-layout.getWidth(), 0, layout.getWidth(), layout.getHeight());
        super.render(g);
    }
}
