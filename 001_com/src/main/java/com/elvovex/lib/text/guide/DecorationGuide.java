/*
 * Builds and shows a dialog explaining text decoration. The dialog holds a translated intro, the
 * markup examples from DecoCodec.DECO, a second translated note, then the raw tag list, all in a
 * scrollable document view. The no-argument entry takes the current widget from UiFactory and
 * delegates to the widget overload, which builds the dialog and asks that widget to show it.
 */
package com.elvovex.lib.text.guide;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout.view.control.basic.DocumentView;
import com.elvovex.lib.ui.layout.view.control.scroll.ScrollView;
import com.elvovex.lib.ui.layout.view.dialog.Dialog;
import com.elvovex.lib.ui.text.Localizer;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.markup.DecoCodec;

public final class DecorationGuide {
	
	/**
	 * Shows the guide on the shared context from UiFactory.
	 */
	public static void showDecorationGuide() {
		Widget context = UiFactory.getCurrent();
		showDecorationGuide(context);
	}
	
	public static void showDecorationGuide(Widget context) {
		RichText text = RichText.create(40);
		
		text.addText(Localizer.translate("TextDecorationInfoETC[i18n]: The following text markup is available which will be converted into the corresponding tags below."));
		
		// Sections are appended in order, so the examples come before the tag reference they are
		// contrasted with.
		text.append(DecoCodec.DECO.examples());
		
		text.addText(Localizer.translate("TextDecorationInfoSpecificETC[i18n]: Instead of the markup text above, the following tags can be used directly also."));
		
		text.append(DecoCodec.DECO.tags());
		
		DocumentView content = new DocumentView(text);

		Dialog dialog = new Dialog();
		dialog.setTitle(Localizer.translate("DecorationGuide[i18n]: Decoration Guide"));
		dialog.setContent(UiFactory.newGrid(
				new ScrollView(content),
				460,
				320
		));
		// The dialog is fully filled and titled before the context shows it.
		context.show(dialog);
	}

}
