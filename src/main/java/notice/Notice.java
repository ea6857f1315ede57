package notice;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class Notice {

    public static Snackbar make(final View view, final CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
