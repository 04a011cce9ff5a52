/*
 * Callback the money-distribution dialog invokes after its Party button closes it.
 */
package com.brineno.app.ui.dialog;

public interface DistributeMoneyCallback {

    public void onConfirm();

}
