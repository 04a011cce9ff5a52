/*
 * Wraps a TextureAtlasWare painter for a Work and shows it. The constructors pass the Work and the
 * outline flag straight to the painter. The static create methods build the widget and draw it on
 * the current UI, and createOutlined fixes the flag to true.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.ware.draw.Work;

public class TextureAtlasWidget extends ViewProvider {
    public TextureAtlasWidget(Work ware, boolean showOutlines) {
        // The cast relies on the default registry returning the view that TextureAtlasWareProvider
        // builds for this key.
        this((TextureAtlasWare)com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(TextureAtlasWare.factory), ware, showOutlines);
    }

    public TextureAtlasWidget(TextureAtlasWare delegate, Work ware, boolean showOutlines) {
        super(delegate);
        delegate.setWare(ware, showOutlines);
    }

    public TextureAtlasWare getTextureAtlasWare() {
        return (TextureAtlasWare)super.getPainter();
    }

    public static TextureAtlasWidget createOutlined(Work ware) {
        return create(ware, true);
    }

    public static TextureAtlasWidget create(Work ware, boolean showOutlines) {
        TextureAtlasWidget p = new TextureAtlasWidget(ware, showOutlines);
        UiFactory.getCurrent().draw(p);
        return p;
    }

    @Override
    public Painter getPainter() {
        return getTextureAtlasWare();
    }
}
