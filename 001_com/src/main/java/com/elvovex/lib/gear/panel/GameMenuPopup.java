package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.common.gui.model.Application;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.common.gui.style.theme.ChoiceTheme;
import com.elvovex.lib.common.gui.widget.ModelVisitor;
import com.elvovex.lib.common.gui.widget.Widget;
import com.elvovex.lib.common.gui.widget.basic.control.Popup;
import com.elvovex.lib.common.gui.widget.basic.control.Spacer;
import com.elvovex.lib.common.gui.widget.basic.layout.ItemListView;
import com.elvovex.lib.common.gui.widget.container.PopupStack;
import com.elvovex.lib.common.gui.widget.window.Menu;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.app.main.Settings;

public class GameMenuPopup extends Dialog {

   public GameMenuPopup() {
      this(Application.ENVIRONMENT);
   }
   
   public GameMenuPopup(ViewCache environment) {
      super(environment);
      // The first stack entry is always the interruption message; update appends to it.
      messagePopup.add(new Popup(this.getEnvironment().getWindow(), Messages.translate("GameInterruptedPopupETC[i18n]: The game is interrupted. How do you want to continue?")));
      this.layout = new GameMenuBar(this, ((ChoiceTheme) getEnvironment().getTheme()).getMenuSource());
      this.layout.setTitle(Messages.translate("GameMenu[i18n]: Game Menu"));
      // The message list is padded at 490 and wrapped in a line of 200.
      this.layout.setContent(UiFactory.newRelativeHeight(
            UiFactory.newScaledBorder(new ItemListView(getEnvironment().getStyles(), messagePopup), 490), 200));
      // The item order, Resume, Options, Leave Game, fixes the indices the panel listener sees.
      this.layout.setItems(new CharSequence[]{Messages.translate("Resume[i18n]: Resume") + "...", Messages.translate("Options[i18n]: Options") + "...", Messages.translate("LeaveGame[i18n]: Leave Game") + " " + '\u27B2'});
      this.layout.setListener(new PanelActionListener(this));
   }
   
   @Override
   public void accept(ModelVisitor visitor, int width, int height) {
      // The width and height are not passed on.
      visitor.visit(this.layout);
   }
   
   @Override
   public void show(DialogCloser onClose) {
      // Nothing is displayed here; the closer is only stored for later use.
      this.listener = onClose;
   }
   
   @Override
   public void update(Settings settings, Widget extra, Widget content) {
      // The spacer and content are added only when content is given, so a null content leaves just
      // the message.
      if (content != null) {
         messagePopup.add(UiFactory.newSplit(new Spacer(Orientation.HORIZONTAL), 0, 0, 5, 5));
         messagePopup.addWidget(content);
      }
      this.settings = settings;
      this.result = extra;
   }

   final Menu layout;
   private final PopupStack messagePopup = UiFactory.newVerticalStripSized(4);
   private Settings settings;
   Widget result;
   DialogCloser listener;
   
}
