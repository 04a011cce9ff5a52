/*
 * Builds a comma-separated table from owner.records when its action fires, and hands the whole
 * text to UnsupportedPlatform.showMessage. It writes one header row, then one row per record item,
 * joining each item with the account linked to its profile; when no account is linked, every user
 * column is left empty. Only the display name and username are quoted and escaped, and other
 * values are appended as they come.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.boot.logging.UnsupportedPlatform;
import com.elvovex.lib.core.text.format.escape.TextEscaper;
import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.account.Account2;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.Account;

class CsvExporter implements ActionListener {

    final InvestigationTool owner;

    CsvExporter(InvestigationTool owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(String actionCommand) {
        // Reserves about 256 characters per record; records must already be set, and the
        // SpreadsheetButton this handler is attached to stays disabled while it is null.
        StringBuilder csv = new StringBuilder(owner.records.getItemCount() * 256);

        // header
        csv.append("ID");
        csv.append(",");
        csv.append("Time");
        csv.append(",");
        csv.append("ID (Device)");
        csv.append(",");
        csv.append("ID Spoofing");
        csv.append(",");
        csv.append("VM or Emulator");
        csv.append(",");
        csv.append("IP");
        csv.append(",");
        csv.append("IP's Country");
        csv.append(",");
        csv.append("User's ID");
        csv.append(",");
        csv.append("User's Display Name");
        csv.append(",");
        csv.append("User's Username");
        csv.append(",");
        csv.append("User Created");
        csv.append(",");
        csv.append("User Purchase");
        csv.append(",");
        csv.append("User Status");
        csv.append(",");
        csv.append("User Verification");
        csv.append(",");
        csv.append("Clan Member");
        csv.append(",");
        csv.append("Flag Abuse");
        csv.append(",");
        csv.append("Flag Manner");
        csv.append(",");
        csv.append("Flag Spam");
        csv.append(",");
        csv.append("Flag Teaming");
        csv.append(",");
        csv.append("Language");
        csv.append(",");
        csv.append("Environment");
        csv.append("\n");

        // data
        for (int k = 0; k < owner.records.getItemCount(); k++) {
            Account2 a = owner.records.getItem(k);
            // u may be null, which is why each user column below checks it first.
            Account u = owner.records.getLink(a.getProfile());

            csv.append(a.getOwner()); // id
            csv.append(",");
            csv.append(a.getInfo().format()); // time
            csv.append(",");
            csv.append(a.getExtras().getName()); // id stamp
            csv.append(",");
            // A verified device maps to no spoofing, and anything else to maybe.
            csv.append((a.getExtras().isVerified())?"no":"maybe"); // id spoof
            csv.append(",");
            csv.append((a.getExtras().hasVirtualMachine())?"likely":"no"); // vm or emulator
            csv.append(",");
            csv.append(a.getTitle()); // ip
            csv.append(",");
            // A record without settings gets an empty country cell.
            csv.append((a.getSettings() != null) ? a.getSettings().getName() : ""); // country name
            csv.append(",");
            csv.append("#" + a.getProfile().getValue()); // user id
            csv.append(",");
            csv.append("\"" + ((u == null)?"":TextEscaper.escape(u.getAlias())) + "\""); // user display name
            csv.append(",");
            csv.append("\"" + ((u == null)?"":TextEscaper.escape(u.getName())) + "\""); // user username
            csv.append(",");
            csv.append((u == null)?"":u.getPrimaryLocation().format()); // created
            csv.append(",");
            // The purchase column is taken from records.isBlockedName for the user, and the clan
            // column further down from records.isBlocked.
            csv.append((u == null)?"":((owner.records.isBlockedName(u.getUser()))?"yes":"no")); // purchase
            csv.append(",");
            csv.append((u == null)?"":u.getStatus().getCode()); // status
            csv.append(",");
            csv.append((u == null)?"":u.getVisibility().getSymbol()); // verification
            csv.append(",");
            csv.append((u == null)?"":((owner.records.isBlocked(u.getUser()))?"yes":"no")); // clan member
            csv.append(",");
            // The four flag columns read the account kind in the order DUPE, RUDE, SPAM, GANG,
            // matching the abuse, manner, spam and teaming headers.
            csv.append((u == null)?"":((u.getKind().hasFlag(AccountFlag.DUPE))?"yes":"no")); // abuse
            csv.append(",");
            csv.append((u == null)?"":((u.getKind().hasFlag(AccountFlag.RUDE))?"yes":"no")); // manner
            csv.append(",");
            csv.append((u == null)?"":((u.getKind().hasFlag(AccountFlag.SPAM))?"yes":"no")); // spam
            csv.append(",");
            csv.append((u == null)?"":((u.getKind().hasFlag(AccountFlag.GANG))?"yes":"no")); // teaming
            csv.append(",");
            csv.append(a.getLocale()); // language
            csv.append(",");
            csv.append(a.getExtras().getEnvironment()); // environment

            // Each row ends with a newline, with no trailing comma after the environment value.
            csv.append("\n");
        }

        // output CSV body
        UnsupportedPlatform.showMessage(csv.toString());
    }

}
