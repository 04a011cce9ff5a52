/*
 * Window module that lists translation submissions grouped by user and language, each with
 * approve-all, reject-all and per-row reject buttons. buildContent asks the submission source for
 * data, and callbacks end in showSubmissions, which clears and redraws the grid. Every action
 * callback calls showSubmissions again with the same batch and account cache. The grid, window and
 * source are fields shared with those callbacks.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.data.collection.LongValue;
import com.elvovex.lib.base.data.collection.ObjectMap;
import com.elvovex.lib.base.gfx.layout.align.Orientation;
import com.elvovex.lib.base.lang.util.User;
import com.elvovex.lib.base.locale.Language;
import com.elvovex.lib.base.locale.code.LanguageCode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.diff.TextDiff;
import com.elvovex.lib.text.glyph.TextMarkup;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.base.ui.gui.Container;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.gui.element.component.control.Button;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.base.ui.gui.element.component.control.SelectableLabel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.menu.ToggleItem;
import com.elvovex.lib.base.ui.gui.element.layout.container.Grid;
import com.elvovex.lib.base.ui.gui.style.ButtonState;
import com.elvovex.lib.base.ui.module.ModuleSetup;
import com.elvovex.lib.base.ui.module.ModuleSetups;
import com.elvovex.lib.base.ui.render.text.format.style.TextRenderer;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.social.account.UserId;
import com.elvovex.lib.gear.social.account.view.AccountLabels;
import com.elvovex.lib.gear.ware.translation.Submission;
import com.elvovex.lib.gear.ware.translation.service.SubmissionBatch;
import com.elvovex.lib.gear.ware.translation.service.SubmissionService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Manages translation by user submissions.
 *
 */
public class SubmissionManager extends TranslationModule {

	/**
	 * Sorts by user id and then by language, placing null submissions and null user ids last. That
	 * makes each user and language pair contiguous, which the grouping loop relies on.
	 */
	private static final Comparator comparator = new SubmissionComparator();
	
	/**
	 * Window that holds the scrolling grid, and it is closed by the load callbacks on error.
	 */
	ToggleItem window;
	/**
	 * Remains null until setSubmissionSource is called, and buildContent loads nothing while it is
	 * null.
	 */
	SubmissionService submissionSource;
	/**
	 * Single grid reused for every redraw, and cleared at the start of each load and each
	 * showSubmissions.
	 */
	Grid layout = Layouts.newGrid(1024);

	public SubmissionManager() {
		this(ModuleSetups.DEFAULT);
	}

	public SubmissionManager(ModuleSetup setup) {
		super(setup);
		
		// setup layout
		window = new ToggleItem(getSkin().getWindowStyle());
		window.setTitle(Messages.translate("ManageSubmissions[i18n]: Manage Submissions"));
		// The scrolling pane starts with height 0, and its applyBounds sets the height to the
		// parent's height minus 100.
		window.setContent(new ScrollingPane(this, new ScrollBar(getSkin().getScrollStyle(), layout), 750, 0));
	}

	@Override
	public void buildContent(Container element) {
		element.add(window);
		
		// build layout
		layout.clear();
		// Without a source, the window opens with an empty grid.
		if (submissionSource != null) {
			// load data
			layout.setHeader(new Label());
			submissionSource.loadSubmissions(new ItemsLoadCallback(this));
		}
	}

	@Override
	public void setSubmissionSource(SubmissionService source) {
		this.submissionSource = source;
	}
			
	/**
	 * Copies the batch into a list, sorts it, and for each submission adds a row. A header block
	 * is emitted first whenever the user or language changes from the previous row.
	 */
	final void showSubmissions(final SubmissionBatch submissions, final ObjectMap cache) {
		// convert collection to list
		layout.clear();
		List list = new ArrayList((int) submissions.size());
		for (int i = 0; i < submissions.size(); i++) {
			Submission s = submissions.get(i);
			list.add(s);
		}
		// sort list
		Collections.sort(list, comparator);

		// display sorted
		UserId lastUser = new UserId(LongValue.valueOf(0L));
		// Starting from null means language.equals(null) is false for the first submission, so a
		// header is always drawn before the first row.
		Language lastLanguage = null;
		for (int i = 0; i < list.size(); i++) {
			final Submission submission = (Submission) list.get(i);

			final UserId user = submission.getUserId();
			final Language language = submission.getLanguage();
			// Sorted input (A,de),(A,de),(A,fr),(B,de) produces three headers: one for A/de, one
			// for A/fr and one for B/de.
			if ((!User.equals(lastUser, user)) || (!language.equals(lastLanguage))) {
				// we have new info and display the user's login
				lastUser = user;
				lastLanguage = language;
				
				// get account name
				Account account = (Account) cache.get(user);

				// account label
				Component accountLabel;
				// Uses the cached account when present, otherwise a label built from the user id
				// through the account service.
				if (account != null) accountLabel = AccountLabels.forAccount(account);
				else {
					// last resort: show user id
					accountLabel = AccountLabels.forUserId(submissionSource.getSession().getAccountService(), user, null, false);
				}
				
				// approve all button
				Button approveAll = new Button(getSkin().getButtonStyle(), "Approve ALL");
				approveAll.setState(ButtonState.ENABLED_HIGHLIGHTED);
				// Both group buttons get the whole sorted list plus this group's user and
				// language, and the listener filters the list down to the group.
				approveAll.setListener(new AcceptTask(this, list, user, language, submissions, cache));
				
				// reject all button
				Button rejectAll = new Button(getSkin().getButtonStyle(), "Reject");
				rejectAll.setListener(new RejectTask(this, list, user, language, submissions, cache));

				// compute language label with sanity check (is the user's language still the same?)
				LanguageCode languageID = submission.getUserLanguage().getCode();
				// A null user language code is shown as the literal text <null>.
				Component languageLabel = new TextFieldBase(getSkin().getTextStyle(), languageID != null ? languageID.getName() : "<null>");
				// When the user's own language code differs from the submission's language, the
				// label is recolored as a warning; otherwise it is decorated normally.
				if (languageID != language.getCode()) ((TextRenderer) ((TextFieldBase) languageLabel).getRenderer()).setColor(0xFFFF6000);
				else languageLabel = Layouts.decorate(languageLabel);

				// show header panel
				if (i != 0) layout.add(new Slider3(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));
				// Header row holds the user label, with a 160 minimum width, then the language
				// names, and then the two fixed-width buttons pushed right by glue.
				layout.add(
					Layouts.withFlags(536870912, Layouts.layout("......-..",
						Layouts.space(8), 
						Layouts.minWidth(Layouts.layout(".-",
							Layouts.compact(Layouts.decorate(new TextFieldBase(getSkin().getTextStyle(), "User: "))),
							Layouts.compact(accountLabel)
						), 160), // width
						Layouts.compact(new TextFieldBase(getSkin().getTextStyle(), language.getName())),
						Layouts.space(25),
						Layouts.compact(Layouts.decorate(new TextFieldBase(getSkin().getTextStyle(), "User's: "))),
						Layouts.compact(languageLabel),
						Layouts.glue(),
						Layouts.fixedWidth(approveAll, 165), 
						Layouts.fixedWidth(rejectAll, 80)
					))
				);
				// show orig/trans/exist column labels
				layout.add(Layouts.decorate(new Slider3(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL)));
				// Column captions are aligned with the rows below: an 8 space, a column at least
				// 160 wide, three flexible columns, and 80 for the reject button.
				layout.add(
					Layouts.layout("..---.",
						Layouts.space(8),
						Layouts.minWidth(Layouts.decorate(new SelectableLabel(getSkin().getHeaderStyle(), "Original")), 160), // width
						Layouts.decorate(new SelectableLabel(getSkin().getHeaderStyle(), "Translation")),
						Layouts.decorate(new SelectableLabel(getSkin().getHeaderStyle(), "Translation/Existing")),
						Layouts.decorate(new SelectableLabel(getSkin().getHeaderStyle(), "Translation >> Original")),
						Layouts.space(80)
					)
				);
			}

			// show original/translation/existing (if there is one)
			TextFieldBase original = new TextFieldBase(getSkin().getTextStyle(), submission.getTranslation());
			TextFieldBase difference = new TextFieldBase(getSkin().getTextStyle());
			// The diff column stays empty unless the submission has an existing text to compare
			// against.
			if (submission.getExisting() != null) {
				difference.setText(TextMarkup.parse(TextDiff.diff(submission.getExisting(), submission.getTranslation()).toText()));
			}
			TextFieldBase translation = new TextFieldBase(getSkin().getTextStyle(), submission.getOriginal());
			TextFieldBase existing = new TextFieldBase(getSkin().getTextStyle(), submission.getBackTranslation());

			Button reject = new Button(getSkin().getButtonStyle(), "Reject");
			// Each row gets its own reject listener bound to that one submission.
			reject.setListener(new RejectSingleTask(this, submissions, cache, submission));

			layout.add(Layouts.decorate(new Slider3(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL)));
			layout.add(
				Layouts.layout("..---.",
					Layouts.space(8),
					Layouts.minWidth(Layouts.pad(Layouts.wrap(Layouts.decorate(translation)), 5), 160), // width
					Layouts.pad(Layouts.wrap(original), 5),
					Layouts.pad(Layouts.wrap(Layouts.decorate(difference)), 5),
					Layouts.pad(Layouts.wrap(Layouts.decorate(existing)), 5),
					Layouts.alignEnd(reject, 80)
				)
			);

			// closing separator after the last row
			if (i >= list.size() - 1) {
				// Runs only for the final row (i is list.size() - 1), so the list ends with a
				// separator.
				layout.add(new Slider3(getSkin().getSeparatorStyle(), Orientation.HORIZONTAL));
			}
		}
	}
}
