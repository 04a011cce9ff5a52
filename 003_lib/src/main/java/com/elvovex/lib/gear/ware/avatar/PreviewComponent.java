/*
 * Drawable panel that paints a fixed-color rectangle over its whole bounds before the inherited
 * rendering draws the content on top.
 */
package com.elvovex.lib.gear.ware.avatar;


import com.elvovex.lib.ui.widget.toolkit.model.DatabaseModel;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class PreviewComponent extends DrawablePanel {

  final EditorView owner;

  PreviewComponent(EditorView owner, DatabaseModel database) {
    super(database);
    this.owner = owner;
  }

  @Override
  public void render(Renderer p) {
    p.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 0x50FFFFFF);
    super.render(p);
  }
}
