/*
 * Parcelable base of DownloadAction and ShareAction, holding the target URI as a string.
 */
package app.statuses;

import android.os.Parcelable;

public abstract class ResultAction implements Parcelable {

    public final String uriString;

    public ResultAction(final String uriString) {
        this.uriString = uriString;
    }
}
