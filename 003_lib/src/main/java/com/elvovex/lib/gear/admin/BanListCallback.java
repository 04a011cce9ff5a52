/*
 * Receives the loaded ban entries for a BanListPanel and switches the panel from its header box to
 * the sorted list; on failure it closes the panel's button and shows the error.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.array.ArraySort;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.account.AccessRule;

class BanListCallback extends ThreadSafeCallback
{

final Session session;
final BanListPanel panel;

BanListCallback(BanListPanel panel, Session session)
{
this.panel = panel;
this.session = session;
}

public void onResult(AccessRule[] entries) {
// Sorted in place by host, then by pattern, with missing values last, before the records are
// handed to the controller.
ArraySort.sortWith(entries, new IpIdComparator(this));

panel.topRow.removeChild(panel.banListHeader);
// set permission level
if (Permissions.isAllowed(session.getManager().getHost())) {
// Reached only when the session's host is allowed; otherwise the add row is taken out of the
// layout.
panel.bottomRow.setVisibility(Visibility.VISIBLE);
} else {
panel.bottomRow.setVisibility(Visibility.INVISIBLE_GONE);
}
// show list
if (!panel.topRow.hasChild(panel.banListView)) {
panel.topRow.addWeighted(panel.banListView);
}
// set entries!
for (int i = 0; i < entries.length; i++) {
panel.banListLoader.setRecord(entries[i]);
}
}

@Override
public void onFail(Exception exception) {
panel.banList.close();
Alerts.showError(exception);
}

@Override
public void onSucceed(Object result) {
// The result has to be an AccessRule array; anything else throws a ClassCastException.
this.onResult((AccessRule[])result);
}

}
