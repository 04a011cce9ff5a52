/*
 * A board mode whose visible component is a BoardHandler built around this instance, so the
 * handler works on the mode's own fields. The fields start from neutral values: no selection or
 * direction, index -1 and pressed false. Rendering hands over a DrawController that is kept for
 * later use.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.a.e.layout.CompassDirection;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class DefaultMapSettings extends BoardMode {

    private final AbstractController layer;
    /**
     * Text is scaled to fit a width of 48 on the current display and drawn in black with a shadow,
     * and the result is cached.
     */
    final TextRenderer style = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getDisplay(), 48.0F), TextEffects.create().enableShadow().black());
    private final String label = "B L E E D";
    DrawController screen;
    boolean enabled = false;
    int originX = 0;
    int originY = 0;
    int pageWidth = 0;
    int pageHeight = 0;
    int cursorX = 0;
    int cursorY = 0;
    Balloon selection = null;
    CompassDirection direction = null;
    Updatable keyAction = null;
    int selectedIndex = -1;
    boolean pressed = false;

    public DefaultMapSettings() {
        this(Environment.DEFAULT);
    }

    public DefaultMapSettings(ViewCache handle) {
        super(handle);
        // The handler gets this instance before construction ends, so it must not rely on state
        // set after this line.
        this.layer = new BoardHandler(this);
    }

    @Override
    public Component getView() {
        return this.layer;
    }

    @Override
    public void render(DrawController screen) {
        // No drawing happens here; the screen is only stored.
        this.screen = screen;
    }
}
