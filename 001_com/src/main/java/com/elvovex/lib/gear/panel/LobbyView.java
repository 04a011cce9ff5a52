/*
 * Lobby screen made of a single image button. The constructor derives a coloured copy and a
 * margin-shifted copy of the image set's first image and builds a TextIconView style from them and
 * the set's second image. setListener routes button clicks to a Listener through MenuAction, and
 * setContent replaces every button image and the cursor image with the given surface.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.gear.game.director.GearHandleBase;
import com.elvovex.lib.gear.ui.actor.ImageSet;

public class LobbyView extends LobbyScreen {
   
   public LobbyView() {
      this(Environment.DEFAULT);
   }
   
   public LobbyView(ImageSet style) {
      this(Environment.DEFAULT, style);
   }
   
   public LobbyView(ViewCache environment) {
      this(environment, null);
   }
   
   public LobbyView(ViewCache environment, ImageSet style) {
      super(environment);
   
      // create button images
      Surface image = style.getFirst();
      // The style takes its images in pairs: the plain first image twice, the coloured copy twice,
      // the margin copy twice drawn at offset (0, 1), and finally the set's second image on its
      // own with a different text colour.
      StrokeWrapper shadow = GuiFactory.createColored(image, 0xFFE0E0E0);
      PaddedIcon highlight = GuiFactory.createMargin(shadow, 0, 0, 1, -1);
      Surface disabled = style.getSecond();
      
      // create button
      button = new Handle(new TextIconView(new TextIconViewStyle(
           Insets.none(),
           Point2.defaultPoint(),
           Spacing.defaultValue(),
           ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(),
           TextAlignment.TEXT_C_VIEW_L,
           
           0xFFD0D0D0, Offset.of(0, 0), image, 0xFFD0D0D0, Offset.of(0, 0), image,
           
           0xFFD0D0D0, Offset.of(0, 0), shadow, 0xFFD0D0D0, Offset.of(0, 0), shadow,
               0xFFD0D0D0, Offset.of(0, 1), highlight, 0xFFD0D0D0, Offset.of(0, 1), highlight,
               0xFF505050, Offset.of(0, 0), disabled)));
   }
   
   @Override
   public Component getView() {
      return this.button;
   }
   
   @Override
   public void setListener(final Listener action) {
      button.setListener(new MenuAction(this, action));
   }
   
   @Override
   public void setContent(GearHandleBase screen, Surface image) {
      // The gear handle is not used here; only the image is applied, to every button state and to
      // the cursor.
      button.setAllImages(image);
      button.setCursorImage(image);
   }
   
   // fields
   
   private final Handle button;

}
