package app.statuses;

import android.os.Parcel;
import android.os.Parcelable;

// Reads a ResultAction back from a parcel: kind 18 a DownloadAction, any other a ShareAction.
public final class ResultActionCreator implements Parcelable.Creator {

    public final int kind;

    public ResultActionCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel in) {
        switch (kind) {
            case 18:
                return new DownloadAction(in.readString());

            default:
                return new ShareAction(in.readString());
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (kind) {
            case 18:
                return new DownloadAction[size];

            default:
                return new ShareAction[size];
        }
    }
}
