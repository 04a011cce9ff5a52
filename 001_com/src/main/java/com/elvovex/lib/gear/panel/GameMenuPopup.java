/*
 * Dialog shown when a game is interrupted: a scrolling message column above a menu bar with
 * Resume, Options and Leave Game entries. The constructor fills the column with the interruption
 * text and wires the bar's actions to a PanelActionListener. Show only stores the closer for later
 * use, while update appends optional content after a horizontal Slider3 and keeps the settings and
 * the extra component.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.main.Settings;

public class GameMenuPopup extends Dialog {

   public GameMenuPopup() {
      this(Environment.DEFAULT);
   }
   
   public GameMenuPopup(ViewCache environment) {
      super(environment);
      messagePopup.addChild(new TextValue(getContext().getTicker(), Messages.translate("GameInterruptedPopupETC[i18n]: The game is interrupted. How do you want to continue?")));
      this.layout = new GameMenuBar(this, getContext().getFontMetrics());
      this.layout.setTitle(Messages.translate("GameMenu[i18n]: Game Menu"));
      this.layout.setLabel(UiFactory.newRelativeHeight(
            UiFactory.newScaledBorder(new ScrollView(getContext().getGestureDetector(), messagePopup), 490), 200));
      this.layout.setLabels(new CharSequence[]{Messages.translate("Resume[i18n]: Resume") + "...", Messages.translate("Options[i18n]: Options") + "...", Messages.translate("LeaveGame[i18n]: Leave Game") + " " + '\u27B2'});
      this.layout.setListener(new PanelActionListener(this));
   }
   
   @Override
   public void paint(Widget visitor, int width, int height) {
      visitor.draw(this.layout);
   }
   
   @Override
   public void show(DialogCloser onClose) {
      this.listener = onClose;
   }
   
   @Override
   public void update(Settings settings, Component extra, Component content) {
      // Without content nothing is added to the message column, yet settings and result are still
      // replaced, even by null values.
      if (content != null) {
         messagePopup.addChild(UiFactory.newSplitFour(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 0, 0, 5, 5));
         messagePopup.addChild(content);
      }
      this.settings = settings;
      this.result = extra;
   }

   final GameMenuBar layout;
   /**
    * Vertical strip created with size 4; it holds the message text and whatever update appends.
    */
   private final WeightedLinearLayout messagePopup = UiFactory.newVerticalStripSized(4);
   private Settings settings;
   Component result;
   /**
    * Closer handed to show; it stays null until show is called.
    */
   DialogCloser listener;
   
}
