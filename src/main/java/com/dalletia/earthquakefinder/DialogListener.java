/*
 * Callbacks a dialog uses to return saved options or report cancelling.
 */
package com.dalletia.earthquakefinder;

import android.os.Bundle;

public interface DialogListener {

	public void onDialogSaveClicked(Bundle fromOptions);
	public void onDialogCancelClicked(String msg);
}
