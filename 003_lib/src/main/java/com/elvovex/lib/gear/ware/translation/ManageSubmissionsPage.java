/*
 * Shows a scrollable page of pending translation submissions, grouped by the submitting user and
 * the locale. The header button's label holds a scroll view around the rows strip, so the
 * submissions scroll under the title. process stores a LanguageCache. paint draws the header,
 * clears the rows and, only when a cache has been set, adds a placeholder and starts a load with
 * an ItemsLoadCallback bound to this page. addRows rebuilds the strip from a WareSession and a
 * keyed list of account records. It sorts the entries so each user and locale group is contiguous,
 * then emits one header row with group actions per group, followed by one row per entry.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeElement;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.ImageSprite;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.diff.DiffMarkup;
import com.elvovex.lib.text.diff.TextDiff;
import com.elvovex.lib.markup.TagMarkup;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.advice.HeaderStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.SizeProcessor;
import com.elvovex.lib.ui.layout.SizedLayout2;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

import java.util.Comparator;

/**
 * A page to manage pending submissions.
 * @see LanguageCache
 */
public class ManageSubmissionsPage extends TranslationView {

	/**
	 * Shared by every page instance. It orders entries by pending user and then by locale, with
	 * null entries and null users last, so that entries of one user and locale end up adjacent;
	 * addRows relies on that adjacency to emit exactly one header per group.
	 */
	private static final Comparator sorter = new SubmissionComparator();
	/**
	 * The same listener instance is passed to the first-column SizedLayout2 of every header, title
	 * and entry row.
	 */
	private final SizeProcessor rowListener = new CellSizer(this);

	/**
	 * Its label is the scroll view over rows, so rows must already exist when the header is built.
	 */
	final Button header;
	/**
	 * Cleared at the start of both paint and addRows, so it only ever holds the content of the
	 * latest paint or load.
	 */
	final WeightedLinearLayout rows = UiFactory.newVerticalStripSized(1024);

	/**
	 * Stays null until process is called; addRows also reads the store host from it for users
	 * missing from the record list, so it must be set before rows are built.
	 */
	LanguageCache manager;

	/**
	 * Creates a new page with the default ui cache.
	 */
	public ManageSubmissionsPage() {
		// Delegates to the cache constructor with the environment's default view cache.
		this(Environment.DEFAULT);
	}

	/**
	 * Creates a new page with the given ui cache.
	 * @param cache The given ui cache.
	 */
	public ManageSubmissionsPage(ViewCache cache) {
		// Must come first because the header below is built from getContext(); the rows field
		// initializer has already run once super returns, so rows is non-null here.
		super(cache);

		// create header
		header = new Button(getContext().getLayoutMetrics());
		header.setTitle(Messages.translate("ManageSubmissions[i18n]: Manage Submissions"));
		// Rows is wrapped in a ScrollView driven by the context's gesture detector, which is how
		// long submission lists become scrollable.
		header.setLabel(UiFactory.newScrollable(new ScrollView(getContext().getGestureDetector(), rows)));
	}

	/**
	 * Sets up the page content.
	 */
	@Override
	public void paint(Widget widget, int width, int height) {
		// The header is drawn on every paint; only the rows content is rebuilt.
		widget.draw(header);

		// Clearing first keeps repeated paints from stacking duplicate rows.
		rows.removeAllChildren();
		if (manager != null) {
			// init load submissions
			rows.addWeighted(new TextBox());
			// A TextBox placeholder is added before the load starts; addRows removes it when it
			// clears the strip.
			manager.load(new ItemsLoadCallback(this));
		}
	}

	/**
	 * Sets the language manager.
	 * @param languageManager The language manager.
	 */
	@Override
	public void process(LanguageCache languageManager) {
		// Only stores the cache; loading starts on the next paint, not here.
		this.manager = languageManager;
	}

	/**
	 * Updates the rows.
	 * @param session The session holding the submission entries.
	 * @param items The user records by user id.
	 */
	final void addRows(WareSession session, KeyedList items) {
		// Drops the placeholder or any previous rows before rebuilding.
		rows.removeAllChildren();

		// get a sorted list of submission entries
		final ObjectList list = new ObjectList((int)session.getWareCount());
		for (int i = 0; i < session.getWareCount(); i++) {
			list.add(session.getWareById(i));
		}
		// Without this sort, entries of one user and locale could be split apart and receive
		// several headers.
		list.sort(sorter);

		// create rows
		Handle approve = null;
		Handle reject = null;
		// One cross-glyph sprite is built per call and shared by every reject handle, both group
		// and single.
		ImageSprite rejectImg = GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('\u00d7', 16.0f, 16.0f), 0xffc0c0c0);
		// Action column width 42 and match column width 48 are used by the header, title and entry
		// rows alike, so their columns line up.
		int actionWidth = 42;
		int matchWidth = 42 + 6;

		// Seeds the group tracking: since currentLocale starts null, locale.equals(currentLocale)
		// is false under the equals contract, so the first entry always opens a group.
		UserId currentUser = new UserId(Suid.fromTimestamp(0));
		Locale currentLocale = null;
		for (int i = 0; i < list.size(); i++) {
			// Every element in the list came from getWareById and is cast to TranslationEntry
			// here.
			final TranslationEntry entry = (TranslationEntry)list.get(i);
			final UserId userId = entry.getPendValUser();
			final Locale locale = entry.getLocale();

			// user & locale changed?
			if (!ArrayUtil.equalsNullSafe(currentUser, userId) || !locale.equals(currentLocale)) {
				// A new group starts whenever the user or the locale differs from the previous
				// entry; sorting makes each such change final.
				currentUser = userId;
				currentLocale = locale;

				// get user
				Component userLink = null;
				// An account found in the records gives a full user panel; otherwise a link is
				// built from the store host and the bare user id.
				Account record = (Account)items.find(userId);
				if (record != null) {
					userLink = UserLinkPanel.create(record);
				} else {
					userLink = UserLinkPanel.createUserLink(manager.getStore().getHost(), userId, null, false);
				}

				// approve locale
				approve = new Handle(getContext().getHandleView(), "Approve ALL");
				approve.propagateState(Enablement.ENABLED_HIGHLIGHTED);
				approve.setListener(new AcceptTask(this, list, userId, locale, session, items));
				reject = new Handle(getContext().getHandleView(), rejectImg);
				reject.setListener(new RejectTask(this, list, userId, locale, session, items));

				// create locale field
				Language lang = entry.getLockedLocale().getLanguage();
				Country country = entry.getLockedLocale().getCountry();
				String localeText = (lang != null ? lang.getDefaultName() : "<null>") + (country != null ? " [" + country.getCode(true) + "]" : "");
				Component localeField = new EditableTextValue(getContext().getVibrator(), localeText);
				// Languages are compared by reference. When they match, the label is simply
				// framed; when they differ, the country decides whether the mismatch is accepted.
				if (lang != locale.getLanguage()) {
					boolean showLocale = false;
					if (country != null) {
						// Accepted pairs of the entry locale's language and the locked country;
						// for example, a DE locale with country AT is framed normally. One term
						// checks the locked language ES instead of a country. A null country is
						// never accepted.
						if ((locale.getLanguage() == Language.TL && country == Country.PH) ||
								(locale.getLanguage() == Language.FR && country == Country.FR) ||
								(locale.getLanguage() == Language.FR && country == Country.CH) ||
								(locale.getLanguage() == Language.FR && country == Country.CA) ||
								(locale.getLanguage() == Language.DE && country == Country.DE) ||
								(locale.getLanguage() == Language.DE && country == Country.CH) ||
								(locale.getLanguage() == Language.DE && country == Country.AT) ||
								(locale.getLanguage() == Language.IT && country == Country.IT) ||
								(locale.getLanguage() == Language.IT && country == Country.CH) ||
								(locale.getLanguage() == Language.PT && country == Country.PT) ||
								(locale.getLanguage() == Language.PT && country == Country.BR) ||
								(locale.getLanguage() == Language.CA && country == Country.ES) ||
								(locale.getLanguage() == Language.CA && lang == Language.ES) ||
								(locale.getLanguage() == Language.ES && country == Country.ES) ||
								(locale.getLanguage() == Language.ES && country == Country.MX) ||
								(locale.getLanguage() == Language.ES && country == Country.GT) ||
								(locale.getLanguage() == Language.ES && country == Country.HN) ||
								(locale.getLanguage() == Language.ES && country == Country.SV) ||
								(locale.getLanguage() == Language.ES && country == Country.NI) ||
								(locale.getLanguage() == Language.ES && country == Country.CR) ||
								(locale.getLanguage() == Language.ES && country == Country.PA) ||
								(locale.getLanguage() == Language.ES && country == Country.CO) ||
								(locale.getLanguage() == Language.ES && country == Country.VE) ||
								(locale.getLanguage() == Language.ES && country == Country.EC) ||
								(locale.getLanguage() == Language.ES && country == Country.PE) ||
								(locale.getLanguage() == Language.ES && country == Country.BO) ||
								(locale.getLanguage() == Language.ES && country == Country.CL) ||
								(locale.getLanguage() == Language.ES && country == Country.PY) ||
								(locale.getLanguage() == Language.ES && country == Country.UY) ||
								(locale.getLanguage() == Language.ES && country == Country.AR) ||
								(locale.getLanguage() == Language.ES && country == Country.CU) ||
								(locale.getLanguage() == Language.ES && country == Country.DO) ||
								(locale.getLanguage() == Language.NL && country == Country.NL) ||
								(locale.getLanguage() == Language.DA && country == Country.DK) ||
								(locale.getLanguage() == Language.SV && country == Country.SE) ||
								(locale.getLanguage() == Language.FI && country == Country.FI) ||
								(locale.getLanguage() == Language.EL && country == Country.GR) ||
								(locale.getLanguage() == Language.CS && country == Country.CZ) ||
								(locale.getLanguage() == Language.SK && country == Country.SK) ||
								(locale.getLanguage() == Language.SL && country == Country.SI) ||
								(locale.getLanguage() == Language.LT && country == Country.LT) ||
								(locale.getLanguage() == Language.LV && country == Country.LV) ||
								(locale.getLanguage() == Language.HU && country == Country.HU) ||
								(locale.getLanguage() == Language.TR && country == Country.TR) ||
								(locale.getLanguage() == Language.KU && country == Country.TR) ||
								(locale.getLanguage() == Language.HR && country == Country.MK) ||
								(locale.getLanguage() == Language.HR && country == Country.RS) ||
								(locale.getLanguage() == Language.SR && country == Country.RS) ||
								(locale.getLanguage() == Language.SR && country == Country.MK) ||
								(locale.getLanguage() == Language.SQ && country == Country.AL) ||
								(locale.getLanguage() == Language.SQ && country == Country.XK) ||
								(locale.getLanguage() == Language.RO && country == Country.RO) ||
								(locale.getLanguage() == Language.BE && country == Country.BY) ||
								(locale.getLanguage() == Language.KA && country == Country.GE) ||
								(locale.getLanguage() == Language.HE && country == Country.IL) ||
								(locale.getLanguage() == Language.ID && country == Country.ID) ||
								(locale.getLanguage() == Language.TH && country == Country.TH) ||
								(locale.getLanguage() == Language.MS && country == Country.MY) ||
								(locale.getLanguage() == Language.KO && country == Country.KR) ||
								(locale.getLanguage() == Language.JA && country == Country.JP) ||
								(locale.getLanguage() == Language.ZH && country == Country.CN) ||
								(locale.getLanguage() == Language.ZH && country == Country.HK) ||
								(locale.getLanguage() == Language.ZH && country == Country.MO) ||
								(locale.getLanguage() == Language.ZH && country == Country.TW) ||
								(locale.getLanguage() == Language.ET && country == Country.EE) ||
								(locale.getLanguage() == Language.RU && country == Country.RU) ||
								(locale.getLanguage() == Language.AR && country == Country.EG) ||
								(locale.getLanguage() == Language.AR && country == Country.DZ) ||
								(locale.getLanguage() == Language.AR && country == Country.SD) ||
								(locale.getLanguage() == Language.AR && country == Country.IQ) ||
								(locale.getLanguage() == Language.AR && country == Country.MA) ||
								(locale.getLanguage() == Language.AR && country == Country.SA) ||
								(locale.getLanguage() == Language.AR && country == Country.YE) ||
								(locale.getLanguage() == Language.AR && country == Country.SY) ||
								(locale.getLanguage() == Language.AR && country == Country.AE) ||
								(locale.getLanguage() == Language.AR && country == Country.LY) ||
								(locale.getLanguage() == Language.AR && country == Country.LB) ||
								(locale.getLanguage() == Language.AR && country == Country.KW) ||
								(locale.getLanguage() == Language.AR && country == Country.QA) ||
								(locale.getLanguage() == Language.AR && country == Country.JO) ||
								(locale.getLanguage() == Language.AR && country == Country.TN) ||
								(locale.getLanguage() == Language.AR && country == Country.BH) ||
								(locale.getLanguage() == Language.FA && country == Country.IR) ||
								(locale.getLanguage() == Language.FA && country == Country.AE) ||
								(locale.getLanguage() == Language.FA && country == Country.SA) ||
								(locale.getLanguage() == Language.FA && country == Country.JO) ||
								(locale.getLanguage() == Language.HI && country == Country.IN) ||
								(locale.getLanguage() == Language.VI && country == Country.VN) ||
								(locale.getLanguage() == Language.UK && country == Country.UA)
								) {
							showLocale = true;
						}
					}
					if (showLocale) {
						// An accepted mismatch is framed exactly like a matching language.
						localeField = UiFactory.newFrameMedium(localeField);
					} else {
						// unexpected locale: highlight it
						((HeaderStyleDef)((EditableTextValue)localeField).getDocumentModel()).setGravity(0xffff6000);
					}
				} else {
					localeField = UiFactory.newFrameMedium(localeField);
				}

				// not at the top?
				if (i != 0) {
					// The first entry overall (i == 0) gets no separator above its header; every
					// later group does.
					rows.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
				}

				// header row
				rows.addChild(UiFactory.newFillSpacer(
						UiFactory.newSpannedRow("...-..", UiFactory.newCanvasWidth(8),
								new SizedLayout2(getContext().getWindowManager(),
										UiFactory.newSplitRight(
												UiFactory.newSpannedColumn("..", UiFactory.newCellTopLeft(userLink), UiFactory.newCellTopLeft(localeField)), 14),
										rowListener),
										UiFactory.newSplitRight(UiFactory.newCellTopLeft(new TextValue(getContext().getTicker(), locale.getName())), 14),
										UiFactory.newCanvas(),
										UiFactory.newRelativeWidth(approve, 100 + 45),
										UiFactory.newScaledBorder(reject, actionWidth))));
				// This separator divides the group header from its column titles.
				rows.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));

				// column titles
				rows.addChild(
						UiFactory.newSpannedRow("..--..", UiFactory.newCanvasWidth(8),
								new SizedLayout2(getContext().getWindowManager(),
										UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), "Original")),
										rowListener),
								UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), "Translation")),
								UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), "Assistance")),
								UiFactory.newScaledBorder(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), "Match")), matchWidth),
								UiFactory.newCanvasWidth(actionWidth)));
			}

			// entry row
			String baseValue = entry.getBaseValue();
			String overrideValue = entry.getOverrideValue();
			String value = entry.getValue();
			String pendVal = entry.getPendVal();
			String sourceText = entry.getSourceText();
			// A null result means there is no override to compare against; the code then shows
			// "n/a" with Mode.NONE.
			String applyOverrideValue = TagMarkup.applyWrap(overrideValue, baseValue);
			String applySourceText = TagMarkup.applyWrap(sourceText, pendVal);

			String qualityText;
			Mode mode;
			if (applyOverrideValue == null) {
				mode = Mode.NONE;
				qualityText = "n/a";
			} else {
				// Integer percent of matching characters, where mismatches are counted on trimmed
				// strings but divided by the untrimmed pending length. Example: length 50 with 10
				// mismatches gives 100 - 1000/50 = 80. The max(1, …) keeps an empty pending value
				// from dividing by zero.
				int match = 100 - StringUtil2.countMismatches(StringUtil2.trimmed(pendVal), StringUtil2.trimmed(applyOverrideValue)) * 100 / MathUtil.max(1, pendVal.length());
				// Very low (0–3) or very high (91 and up) scores are flagged with MODE_NEGATIVE. A
				// score of 80 shows plainly, while 95 or 2 is flagged; the percent text is the
				// same either way.
				if (match <= 3 || match >= 91) {
					mode = Mode.MODE_NEGATIVE;
					qualityText = match + "%";
				} else {
					mode = Mode.NONE;
					qualityText = match + "%";
				}
			}

			// Original and pending text get clipboard menus; the override text is instead placed
			// in a scrollable frame further down.
			Component originalField = ClipboardMenus.createClipboardMenu(new TextValue(getContext().getTicker(), baseValue));
			TextValue overrideField = new TextValue(getContext().getTicker(), applyOverrideValue);
			Component pendingField = ClipboardMenus.createClipboardMenu(new TextValue(getContext().getTicker(), pendVal));
			EditableTextValue diffField = null;
			// A diff is built only when the entry has a current value; it runs from that value to
			// the pending one. Otherwise an empty canvas takes the diff slot.
			if (value != null) {
				DiffMarkup diff = TextDiff.diff(value, pendVal);
				diffField = new EditableTextValue(getContext().getVibrator());
				diffField.setText(StringUtil.format(diff.render()));
			}
			TextValue sourceField = new TextValue(getContext().getTicker(), applySourceText);
			// The mode chosen above decides how the match percent is styled.
			ModeText matchField = new ModeText((ModeElement)resolve(ModeElement.factory), mode, qualityText);

			// Each entry gets its own reject handle, bound to that single entry, replacing the
			// group handle in the variable.
			reject = new Handle(getContext().getHandleView(), rejectImg);
			reject.setListener(new RejectSingleTask(this, session, items, entry));

			// A separator precedes every entry row, including the first one under the column
			// titles.
			rows.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
			// Columns follow the titles: original, then pending with diff and source, then
			// override, match and reject, using the same widths as the title row.
			rows.addChild(
					UiFactory.newSpannedRow("..--..", UiFactory.newCanvasWidth(8),
							new SizedLayout2(getContext().getWindowManager(),
								UiFactory.newSplitFour(UiFactory.newCellTopFillX(UiFactory.newFrameMedium(originalField)), 0, 5, 11, 10),
								rowListener),
								UiFactory.newSplitFour(
										UiFactory.newSpannedColumn("-...",
												UiFactory.newCellTopFillX(pendingField),
												diffField != null ? UiFactory.newSplitRight(UiFactory.newCellTopFillX(UiFactory.newFrameMedium(diffField)), 5) : UiFactory.newCanvas(),
												UiFactory.newCanvasHeight(5),
												UiFactory.newCellTopFillX(UiFactory.newFrameMedium(sourceField))),
												0, 5, 10, 10),
												UiFactory.newSplitFour(UiFactory.newSpannedColumn(".", UiFactory.newCellTopFillX(UiFactory.newScrollableFrom(overrideField))), 0, 5, 11, 10),
												UiFactory.newScaledBorder(UiFactory.newSplitFour(matchField, 0, 0, 4, 5), matchWidth),
												UiFactory.newScaledBorder(reject, actionWidth)));

			// last entry?
			if (i >= list.size() - 1) {
				// The final entry closes the list with a trailing separator. An empty session
				// never enters the loop, so the strip stays empty.
				rows.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
			}
		}
	}
}
