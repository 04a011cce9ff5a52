/*
 * Second stage of loading enrollments: it receives the (Account, Permissions) pairs for the
 * enrolled users, sorts the enrollments with EnrollmentPanel.RANKING, and rebuilds the owning
 * panel as a table with a header, one row per enrollment, dividers and a legend. It reaches the
 * panel through EnrollmentsLoadCallback, so both stages write into the same strip, and each stage
 * replaces everything the previous one put there.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.identity.PlayState;

class PlayerTableCallback
  extends ThreadSafeCallback
{


  /**
   * Sorted in place by buildTable, so the list passed in is reordered as well.
   */
  final KeyedList enrollments;
  final EnrollmentsLoadCallback callback;
  
  
  PlayerTableCallback(EnrollmentsLoadCallback callback, KeyedList enrollments)
  {
    this.callback = callback;
    this.enrollments = enrollments;
  }


  /**
   * users may be in any order and may lack some enrollments; each row looks up its account by user
   * equality.
   */
  public void buildTable(Pair[] users)
  {
    // first sort the list of enrollments before building the table
    enrollments.sort(EnrollmentPanel.RANKING);
    
    // layout
    final int gap = 3;
    // These widths feed newCanvasWidth and newRelativeWidth; the header and every row use the same
    // values so the columns line up.
    final int sideWidth = 30;
    final int wonGamesWidth = 40;
    final int wonPointsWidth = 40;
    
    // start with an empty panel
    callback.panel.panel.removeAllChildren();
    
    // title row
    callback.panel.panel.addChild(UiFactory.newSplitFour(
        UiFactory.newSpannedRow(".-..",
            UiFactory.newCanvasWidth(sideWidth),
            new TextValue(callback.panel.getContext().getTicker(), StringUtil.styledSuperscript(Messages.translate("Player[i18n]: Player"))),
            UiFactory.newRelativeWidth(new TextValue(callback.panel.getContext().getTicker(), StringUtil.styledSuperscript("G")), wonGamesWidth),
            UiFactory.newRelativeWidth(new TextValue(callback.panel.getContext().getTicker(), StringUtil.styledSuperscript("PTS")), wonPointsWidth)),
        0, 0, gap, gap));

    // divider
    callback.panel.panel.addChild(new Slider3(callback.panel.getContext().getCamera(), Orientation.HORIZONTAL));

    // show all participants
    long lastTotalTime = Long.MAX_VALUE;
    // Ranks come from the sorted position: totals 50, 50, 30 show 1., a blank cell, and 3.,
    // because an entry only gets a number when its total is strictly below the last ranked total.
    for (int index = 0; index < enrollments.size(); index++) {
      // show the rank only where it differs from the previous entry
      boolean rankShown;
      PlayState k = (PlayState)enrollments.get(index);
      // Starting from Long.MAX_VALUE gives the first entry a rank unless its total is exactly
      // Long.MAX_VALUE.
      if (k.getTotalTime() < lastTotalTime) {
        rankShown = true;
        lastTotalTime = k.getTotalTime();
      } else {
        rankShown = false;
      }

      // create user link panel (for correct player info)
      UserLinkPanel panel = new UserLinkPanel();
      panel.setHandler(new PlayerSelectListener(this));
      // Linear search over all users for each row; if no account matches, the link panel is added
      // without a team set.
      for (int index2 = 0; index2 < users.length; index2++) {
        if (k.getUser().equals(((Account)users[index2].getFirst()).getUser())) {
          panel.setTeam(((Account)users[index2].getFirst()), (Permissions)users[index2].getSecond());
          break;
        }
      }

      // create row
      callback.panel.panel.addChild(UiFactory.newSplitFour(
          UiFactory.newSpannedRow(".-..",
              rankShown ?
                UiFactory.newRelativeWidth(UiFactory.newCellMiddleRight(new TextValue(callback.panel.getContext().getTicker(), (index + 1) + ". ")), sideWidth) : // show rank
                UiFactory.newCanvasWidth(sideWidth), // make room for rank
              UiFactory.newCellMiddleLeft(panel),
              UiFactory.newRelativeWidth(new TextValue(callback.panel.getContext().getTicker(), String.valueOf(k.getBestTime())), wonGamesWidth),
              UiFactory.newRelativeWidth(new TextValue(callback.panel.getContext().getTicker(), String.valueOf(k.getTotalTime())), wonPointsWidth)),
          0, 0, gap, gap));
    }

    // bottom slider
    callback.panel.panel.addChild(new Slider3(callback.panel.getContext().getCamera(), Orientation.HORIZONTAL));
    
    // bottom hint
    callback.panel.panel.addChild(UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new EditableTextValue(callback.panel.getContext().getVibrator(), Messages.translate("PlayAbbrExplainETC[i18n]: G = games completed, PTS = points.")))));
  }


  @Override
  public void onFail(Exception exception)
  {
    // show an error, sorry
    callback.panel.panel.removeAllChildren();
    // Shows the same translated message as EnrollmentsLoadCallback; only the logged text tells the
    // two failures apart.
    callback.panel.panel.addChild(new TextValue(callback.panel.getContext().getTicker(), Messages.translate("ErrorLoadingEnrollmentsETC[i18n]: Error loading enrollments.")));
    Log.error(exception, "Error loading enrollment users.");
  }

  @Override
  public void onSucceed(Object result)
  {
    // The result is expected to be an array of (Account, Permissions) pairs.
    Pair[] users = (Pair[])result;
    // A result that is not a Pair array fails this cast with ClassCastException before any row is
    // built.
    buildTable(users);
  }

  
}
