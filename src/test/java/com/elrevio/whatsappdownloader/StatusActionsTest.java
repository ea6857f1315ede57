package com.elrevio.whatsappdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.statuses.StatusItem;
import app.statuses.StatusesActionsSheet;

public class StatusActionsTest extends ScreenTest {

    private StatusItem status;
    private StatusesActionsSheet sheet;

    @Before
    public void openSheet() throws Exception {
        writeStatus("a.jpg", "the status");
        findStatuses(true);
        status = tiles().get(0);

        shown().stream().filter(view -> view instanceof ImageView).findFirst().orElseThrow().performClick();
        await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        sheet = (StatusesActionsSheet) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private void tap(final String text) {
        text(sheet.requireView(), text).performClick();
        await(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    private Cursor downloads() {
        return activity.getContentResolver().query(MediaStore.Downloads.getContentUri("external_primary"),
                new String[]{"_id", "_display_name", "mime_type"}, null, null, null);
    }

    @Test
    public void tileShowsTheActionsSheetForItsStatus() {
        assertEquals(status.uri.toString(), sheet.requireArguments().getString("URI_KEY"));
        assertNotNull(text(sheet.requireView(), "Скачать"));
    }

    @Test
    public void downloadCopiesTheStatusIntoDownloads() throws Exception {
        // A status that is slow to read: a pipe, filled once the tap is over, or after five seconds.
        final File file = new File(statuses, "a.jpg");
        assertTrue(file.delete());
        assertEquals(0, new ProcessBuilder("mkfifo", file.getPath()).start().waitFor());
        final CountDownLatch tapped = new CountDownLatch(1);
        final CountDownLatch filling = new CountDownLatch(1);
        new Thread(() -> {
            try {
                tapped.await(5, TimeUnit.SECONDS);
                filling.countDown();
                writeStatus("a.jpg", "the status");
            } catch (final Exception e) {
                throw new AssertionError(e);
            }
        }).start();

        tap("Скачать");
        assertEquals("the screen waited for the copy", 1, filling.getCount());
        tapped.countDown();
        await(() -> onScreen("Сохранено в папку Загрузки (Download)") != null);

        try (Cursor row = downloads()) {
            assertTrue(row.moveToFirst());
            assertEquals("a.jpg", row.getString(1));
            assertEquals("image/jpeg", row.getString(2));
            final Uri saved = Uri.withAppendedPath(MediaStore.Downloads.getContentUri("external_primary"), row.getString(0));
            try (InputStream in = activity.getContentResolver().openInputStream(saved)) {
                assertArrayEquals("the status".getBytes(), in.readAllBytes());
            }
        }
    }

    @Test
    public void shareOffersTheStatusToOtherApps() {
        tap("Поделиться");

        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Поделиться", chooser.getStringExtra(Intent.EXTRA_TITLE));
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(status.uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void cancelOnlyClosesTheSheet() {
        tap("Отмена");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(onScreen("Сохранено в папку Загрузки (Download)"));
        try (Cursor rows = downloads()) {
            assertFalse(rows != null && rows.moveToFirst());
        }
    }
}
