/*
 * Search screen for users and clans, with a query field, country dropdown and two search buttons
 * above a scrolling result list and a status label. Either button, or the query field's key
 * action, calls search(type). That call swaps the result list for the status label and sends an
 * asynchronous member-range request, which SearchTask handles. Result-list events reach the
 * ResultHandler set through setHandler by way of SearchResultListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.member.account.cache.loader.SearchOrder;
import com.elvovex.lib.gear.member.account.cache.loader.QueryOptions;

/** Panel to search for users and clans.
 *
 */
public class SearchPanel extends SearchViewBase {
  
  /**
   * Set only by search(Session, UserId), and search(type) sends its request through it, so that
   * call must come before any search.
   */
  Session client;
  private UserId target;
  /**
   * Type used when the query field starts a search, and the value that decides which button
   * updateButtons hides or highlights.
   */
  UserType searchType;
  /**
   * Query set from outside; updateButtons checks only whether it is null, while search(type) reads
   * the text field instead.
   */
  CharSequence query;
  
  private final WeightedLinearLayout content = UiFactory.newVerticalStripSized(4);
  
  final SingleLineEdit queryField = new SearchTextField(this, getContext().getEncoder());
  private final Handle userButton;
  private final Handle clanButton;
  
  private final Dropdown locationChoice;
  
  final ScrollView resultsView;
  final TeamMandatesPanel resultsController;
  final TextBox statusLabel;
  
  ResultHandler listener;

  /** Creates the dialog. */
  public SearchPanel() {
    super(Environment.DEFAULT);

    queryField.setPlaceholder(Messages.translate("EnterSearch[i18n]: Enter search") + "...");
    queryField.setListener(new SearchAction2(this));
    
    userButton = new Handle(this.getContext().getHandleView(), Messages.translate("FindUser[i18n]: Find User"));
    userButton.setListener(new FindUserAction(this));

    clanButton = new Handle(this.getContext().getHandleView(), Messages.translate("FindClan[i18n]: Find Clan"));
    clanButton.setListener(new FindClanAction(this));

    // build location/country pop-up:
    locationChoice = new Dropdown(this.getContext().getCursorHandler(), 1 + Country.all().length);
    // Entry 0 is "everywhere" and selected at start, so country i sits at index i + 1, which
    // search(type) reverses when building the request.
    locationChoice.add(Messages.translate("everywhere[i18n]: everywhere"));
    locationChoice.setSelectedIndex(0);
    for (int i = 0; i < Country.all().length; i++) {
      Country c = Country.all()[i];
      locationChoice.add(Messages.translate(c.getName()));
    }
    
    // The result list is resolved through the view registry, and its events go to
    // SearchResultListener, which forwards them to this panel's handler.
    resultsController = new TeamMandatesPanel((TeamMandatesViewBase) resolve(TeamMandatesViewBase.FACTORY));
    resultsController.setHandler(new SearchResultListener(this));
   
    resultsView = new ScrollView(this.getContext().getGestureDetector(), resultsController);
    
    statusLabel = new TextBox(this.getContext().getSerializer());
    // Hidden at start; search(type) shows it while a request runs, and SearchTask hides it again
    // on failure or an empty result.
    statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
    	    
    // top
    content.addChild(UiFactory.newFillSpacer(UiFactory.newSpannedColumn("..",
        UiFactory.newSpannedRow("--", new Component[] {queryField, locationChoice}),
        UiFactory.newSpannedRow("--", new Component[] {userButton, clanButton}))));
    
    content.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
    
    // body
    content.addChild(UiFactory.newCanvasHeight(1));
    content.addWeighted(resultsView);
    
    // status
    content.addWeighted(statusLabel);
  }
  
  @Override
  public void setHandler(ResultHandler listener) {
    this.listener = listener;
  }
  
  @Override
  public Component getView() {
    return content;
  }
  
  @Override
  public void search(Session client, UserId targetUser) {
    // Only stores the session and target; no search starts here.
    this.client = client;
    this.target = targetUser;
  }
  
  @Override
  public void display(UserType searchType) {
    this.searchType = searchType;
    updateButtons();
  }
  
  @Override
  public void query(CharSequence query) {
    this.query = query;
    updateButtons();
  }
  
  /**
   * Makes both buttons visible and enabled, then adjusts them. With a query set, only the button
   * for the current type stays visible. Without one, that button is highlighted instead. A null
   * searchType counts as a user search: with query "abc" and a null type, the clan button is
   * hidden.
   */
  private void updateButtons() {
    // show buttons:
    userButton.setVisibility(Visibility.VISIBLE);
    userButton.propagateState(Enablement.ENABLED);
    clanButton.setVisibility(Visibility.VISIBLE);
    clanButton.propagateState(Enablement.ENABLED);
    
    if (query != null) {      
      // we already have a query, hide the other search:
      if (searchType != UserType.CLAN) {
        clanButton.setVisibility(Visibility.INVISIBLE_GONE);
      } else {
        userButton.setVisibility(Visibility.INVISIBLE_GONE);
      }          
    } else {
      // highlight option:
      if (searchType != UserType.CLAN) {
        userButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
      } else {
        clanButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
      }          
    }
  }

  /** Executes the current search. */
  final void search(UserType type) {
    // prepare UI:
    resultsView.setVisibility(Visibility.INVISIBLE_GONE);
    statusLabel.setVisibility(Visibility.VISIBLE);
    
    // prepare a search request:
    QueryOptions request = QueryOptions.create();
    request.setUserType(type);
    // An empty field becomes the wildcard "*", which the no-results message describes as a
    // wildcard character.
    request.setQuery(queryField.getText().length() > 0? queryField.getText().toString() : "*");
    // index 0 is "everywhere", the countries follow:
    request.setCountry(locationChoice.getSelectedIndex() > 0? Country.all()[locationChoice.getSelectedIndex() - 1] : null);
    // Order and refresh are fixed; only type, query text and country come from the UI.
    request.setOrder(SearchOrder.TIME);
    request.setRefresh(false);
    
    // search and return max 50 results:
    client.getManager().getHost().getMemberRange(new SearchTask(this, type), 0L, 50L, request);
  }

}
