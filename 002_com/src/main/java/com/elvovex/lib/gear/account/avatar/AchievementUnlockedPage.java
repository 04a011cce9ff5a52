/*
 * Builds the fixed-size "Achievement Unlocked" toast: a background painted from the holder's
 * image, a title string, an icon area and an outlined text label, laid out in one row and wrapped
 * in an AchievementAwardPanel. The package-private fields are shared state: the award panel swaps
 * in the icon and label text when an award notice arrives and uses award and awardExpiry to time
 * its display.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.ware.notice.Notice;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.kit.gfx.font.FontEffect;
import com.elvovex.lib.font.bitmap.StyledTextRenderer;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.kit.gfx.image.Painter;
import com.elvovex.lib.kit.gfx.image.paint.ImagePainter;
import com.elvovex.lib.kit.gui.Layouts;
import com.elvovex.lib.kit.gui.page.DefaultContext;
import com.elvovex.lib.kit.gui.page.PageContext;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.kit.gui.style.doc.view.render.TextStyle;
import com.elvovex.lib.document.view.TextView;
import com.elvovex.lib.kit.gui.style.flow.TextFlow;
import com.elvovex.lib.kit.gui.theme.Toolkit2;
import com.elvovex.lib.kit.gui.view.widget.Element;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.kit.gui.view.widget.layout.box.Box;
import com.elvovex.lib.a.b.a.a.a.layout.FixedSizeLayout;
import com.elvovex.lib.a.b.a.a.a.layout.SizedLayout;
import com.elvovex.lib.text.Messages;

public class AchievementUnlockedPage extends AbstractAchievementPage {
  
  private FixedSizeLayout content;
  
  /**
   * These fields are read and written by AchievementAwardPanel, which holds this page.
   */
  Painter background;
  TextRenderer font;
  String unlockedText;
  SizedLayout images;
  TextFieldBase unlockedLabel;

  /**
   * Null means no award is shown; it is set and cleared by AchievementAwardPanel.update.
   */
  Notice award = null;
  /**
   * Starts at the smallest long so the first update finds the wait already over and checks for a
   * notice at once.
   */
  long awardExpiry = Long.MIN_VALUE;
  
  public AchievementUnlockedPage(DaemonSession session, PageSettings settings, ImageHolder holder) {
    // Uses the shared default context.
    this(DefaultContext.INSTANCE, session, settings, holder);
  }
  
  public AchievementUnlockedPage(PageContext context, DaemonSession session, PageSettings settings, ImageHolder holder) {
    super(context, session, settings);
    
    StyleFactory styles = (StyleFactory) Toolkit2.getStyle();

    ScalableImage image = holder.getImage();
    // Paints from the holder's image using its full width and height.
    background = new ImagePainter(image, 0, 83, 87, image.getWidth(), 0, image.getHeight(), false);
    
    font = styles.defaultFont();
    unlockedText = Messages.getMessage("AchievementUnlocked[i18n]: Achievement Unlocked");
    images = Layouts.sizedBox();
    
    unlockedLabel = new TextFieldBase(new TextView(new TextStyle(TextFlow.standard(), new StyledTextRenderer(styles.defaultFont(), FontEffect.newOutline(0x20000000)), 0x98FFFFFF, KerningMode.CENTRED, KerningMode.POPULAR)));

    // One row: a 50 by 50 icon padded 11 on left and right, the label, and a trailing gap of 5.
    Box root = Layouts.row(".-.",
      new Element[] {
        Layouts.pad(Layouts.fixed(images, 50, 50), 11, 0, 11, 0),
        Layouts.limit(unlockedLabel, 35),
        Layouts.gap(5)
      }
    );

    // Total size is 290 by 68; the award panel pads the frame by 2, 8, 2 and 2 and receives this
    // page so it can update the shared fields.
    content = Layouts.fixed(new AchievementAwardPanel(this, Layouts.frame(root), 2, 8, 2, 2, session), 290, 58 + 10);
  }

  
  @Override
  public Element getView() {
    return content;
  }
  
}
