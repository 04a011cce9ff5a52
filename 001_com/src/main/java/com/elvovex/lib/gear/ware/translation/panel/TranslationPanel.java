package com.elvovex.lib.gear.ware.translation.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.article.Version2;
import com.elvovex.lib.gear.ware.translation.TranslationPage;
import com.elvovex.lib.gear.ware.translation.TranslationViewType;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;

/**
 * The translation section of the modding menu: the translation page of the framework (language
 * picker, progress, key input and actions) working on the given session and the user's
 * translations of the app. Written from its caller (the modding menu).
 */
public class TranslationPanel extends WeightedLinearLayout {

	public TranslationPanel(Session session) {
		super(Orientation.VERTICAL, 1);
		TranslationViewType page = (TranslationViewType)Environment.DEFAULT.resolve(TranslationViewType.TYPE);
		if (page instanceof TranslationPage) {
			// the app's translations (the earlier store, as the profile's translate-app box)
			((TranslationPage)page).setSession(session, session.getManager().getFriends().getLanguageCache(Version2.earlier));
		}
		addChild(page.getView());
	}

}
