/*
 * Callback the fertility festival dialog invokes after its Party button closes it.
 */
package com.brineno.app.ui.dialog;

public interface FertilityCallback {

    public void onConfirm();

}
