/*
 * Handles two callbacks for the main activity: an activity result that stores a picked tree URI
 * and refreshes the list, and a fragment result that carries a ResultAction. For a fragment result
 * it finds the StatusItem in the adapter's current list whose uri matches the action's string. It
 * then either inserts a Downloads row and copies the source bytes into it on a worker thread, or
 * opens a share chooser. The kind field only selects the onActivityResult branch; onFragmentResult
 * does not read it.
 */
package app.statuses;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.elrevio.whatsappdownloader.MainActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityCallback implements FragmentResultListener, ActivityResultCallback {

    public final MainActivity activity;
    /**
     * Selects the onActivityResult branch: 1 calls requestDirectoryPermission, and any other value
     * treats the result as an ActivityResult.
     */
    public final int kind;

    public MainActivityCallback(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final Object value) {
        switch (kind) {
            case 1: {
                final var activity = this.activity;
                activity.requestDirectoryPermission();
                return;
            }

            default: {
                final var result = (ActivityResult) value;
                final var activity = this.activity;
                final List items;

                // On RESULT_OK, treeUri is set before listMediaFiles is called on the same
                // activity. Any other code, such as a cancelled picker, yields a list holding only
                // the EmptyStateItem.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final Intent data = result.getData();
                    activity.treeUri = Uri.parse(String.valueOf(data != null ? data.getData() : null));
                    items = activity.listMediaFiles();
                } else {
                    items = CollectionsKt.listOf(EmptyStateItem.INSTANCE);
                }

                // Both outcomes go through updateDocuments, so a failed pick replaces the shown
                // list with the single empty-state entry.
                activity.updateDocuments(items);
                return;
            }
        }
    }

    @Override
    public final void onFragmentResult(final String requestKey, final Bundle bundle) {
        try {
            final var activity = this.activity;

            final ResultAction statusesActionResult;

            // On API 33 and later the typed getParcelable overload is used. Older releases use the
            // untyped call plus an instanceof check, so any other Parcelable under the key becomes
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                statusesActionResult = bundle.getParcelable("ACTION_RESULT_KEY", ResultAction.class);
            } else {
                final Parcelable parcelable = bundle.getParcelable("ACTION_RESULT_KEY");
                statusesActionResult = parcelable instanceof ResultAction ? (ResultAction) parcelable : null;
            }

            // A bundle with no ResultAction under ACTION_RESULT_KEY is ignored.
            if (statusesActionResult == null) {
                return;
            }

            // Only StatusItem entries are searched; header, empty-state and other entries in the
            // adapter list are skipped.
            final var items = new ArrayList<StatusItem>();
            final var currentList = activity.adapter.differ.getCurrentList();

            for (final Object obj : currentList) {
                if (obj instanceof StatusItem) {
                    items.add((StatusItem) obj);
                }
            }

            final var itemUri = statusesActionResult.uriString;
            StatusItem statusItem = null;

            // Linear search for the first StatusItem whose uri equals the parsed action string;
            // statusItem stays null if none matches.
            Iterator<StatusItem> iterator = items.iterator();

            while (iterator.hasNext()) {
                final var next = iterator.next();

                if (Intrinsics.areEqual(next.uri, Uri.parse(itemUri))) {
                    statusItem = next;
                    break;
                }
            }

            // Download branch: a new row is inserted in the Downloads collection of the primary
            // external volume, and the source content is then copied into it.
            if (statusesActionResult instanceof DownloadAction) {
                final ContentResolver resolver = activity.getContentResolver();
                final Uri contents = MediaStore.Downloads.getContentUri("external_primary");
                final var contentValues = new ContentValues();

                // Display name, MIME type and date_added come from the matched item; with no match
                // the row is inserted with empty ContentValues.
                if (statusItem != null) {
                    contentValues.put("_display_name", statusItem.name);
                    contentValues.put("mime_type", statusItem.mimeType);
                    contentValues.put("date_added", System.currentTimeMillis());
                }

                // insert returns null when the provider creates no row, and the copy runs only
                // with a non-null target URI.
                final Uri uri = resolver.insert(contents, contentValues);

                if (uri != null) {
                    // A large video takes long to copy: it is copied off the main thread, and the notice follows.
                    new Thread(() -> {
                        try {
                            final InputStream inputStream = activity.getContentResolver().openInputStream(Uri.parse(itemUri));

                            try {
                                final OutputStream outputStream = activity.getContentResolver().openOutputStream(uri);

                                try {
                                    // A null input stream skips the copy and leaves the new row
                                    // empty. A null output stream fails checkNotNull once there is
                                    // input to copy.
                                    if (inputStream != null) {
                                        Intrinsics.checkNotNull(outputStream);
                                        // Copies in chunks of up to 8192 bytes until read returns
                                        // -1; e.g. a 20000-byte source may be read as 8192, 8192
                                        // and 3616 bytes, then -1.
                                        final byte[] buffer = new byte[8192];
                                        int read = inputStream.read(buffer);

                                        while (read >= 0) {
                                            outputStream.write(buffer, 0, read);
                                            read = inputStream.read(buffer);
                                        }
                                    }

                                    // closeFinally closes the output stream. On an error it
                                    // receives the original throwable, so a failure during close
                                    // is attached to that throwable rather than replacing it.
                                    CloseableKt.closeFinally(outputStream, null);
                                } catch (final Throwable copyError) {
                                    try {
                                        throw copyError;
                                    } catch (final Throwable rethrown) {
                                        CloseableKt.closeFinally(outputStream, copyError);
                                        throw rethrown;
                                    }
                                }
                            } catch (final Throwable streamError) {
                                CloseableKt.closeFinally(inputStream, streamError);
                                throw streamError;
                            }

                            // The input stream is closed after the output stream, the reverse of
                            // opening order. The snackbar goes through runOnUiThread because this
                            // code runs on the worker thread.
                            CloseableKt.closeFinally(inputStream, null);
                            activity.runOnUiThread(() -> Snackbar.make(activity.getBinding().root, "Сохранено в папку Загрузки (Download)", Snackbar.LENGTH_LONG).show());
                        } catch (final Throwable throwable) {
                            // rethrow lets checked exceptions leave the Runnable unwrapped, so
                            // they propagate out of the worker thread's run.
                            throw rethrow(throwable);
                        }
                    }).start();
                } else {
                    Snackbar.make(activity.getBinding().root, "Сохранено в папку Загрузки (Download)", Snackbar.LENGTH_LONG).show();
                }
            } else if (statusesActionResult instanceof ShareAction) {
                final var intent = new Intent("android.intent.action.SEND");
                String mimeType = statusItem != null ? statusItem.mimeType : null;

                if (mimeType == null) {
                    mimeType = "*/*";
                }

                intent.setType(mimeType);
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(itemUri));
                activity.startActivity(Intent.createChooser(intent, "Поделиться"));
            }
        } catch (final Throwable throwable) {
            // Any throwable from either branch, checked or not, reaches the caller unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The method never returns. The RuntimeException return type only lets callers write throw
        // rethrow(...) where a statement must end abruptly.
        throw (T) thrown;
    }
}
