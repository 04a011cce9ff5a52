/*
 * First stage of loading enrollments: it receives the tournament's enrollment list, collects each
 * entry's user into a KeyList, and asks the tournament host for those members. The list is handed
 * on to PlayerTableCallback, which draws the table. On failure it replaces the panel content with
 * a translated error text and logs the exception.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.game.GameManager;

class EnrollmentsLoadCallback
  extends ThreadSafeCallback
{


  final GameManager tournament;
  final EnrollmentPanel panel;

  
  EnrollmentsLoadCallback(EnrollmentPanel panel, GameManager tournament)
  {
    this.panel = panel;
    this.tournament = tournament;
  }


  /**
   * Expects every element to be a PlayState, or the cast throws; an empty list still sends a
   * member request with no keys.
   */
  public void showEnrollments(KeyedList enrollments)
  {
    // load the users and build display table after that
    KeyList keys = new KeyList(enrollments.size());
    for (int index = 0; index < enrollments.size(); index++) {
      keys.add(((PlayState)enrollments.get(index)).getUser());
    }
    tournament.getCore().getHost().getMembers(new PlayerTableCallback(this, enrollments), keys);
  }


  @Override
  public void onFail(Exception exception)
  {
    // show an error, sorry
    panel.panel.removeAllChildren();
    panel.panel.addChild(new TextValue(panel.getContext().getTicker(), Messages.translate("ErrorLoadingEnrollmentsETC[i18n]: Error loading enrollments.")));
    Log.error(exception, "Error loading enrollments.");
  }

  @Override
  public void onSucceed(Object result)
  {
    KeyedList challengesResult = (KeyedList)result;
    showEnrollments(challengesResult);
  }

  
}
