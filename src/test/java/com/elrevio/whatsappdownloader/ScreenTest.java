package com.elrevio.whatsappdownloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.externalstorage.ExternalStorageProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.statuses.StatusItem;

// MainActivity started from the launcher on a device whose primary storage holds WhatsApp's statuses folder.
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected final Context context = RuntimeEnvironment.getApplication();
    protected final File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() {
        assertTrue(statuses.mkdirs());
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", Environment.getExternalStorageDirectory(), "Internal", UserHandle.CURRENT, "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);

        final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        await(() -> !shown().isEmpty());
    }

    protected void writeStatus(final String name, final String content) throws IOException {
        Files.writeString(new File(statuses, name).toPath(), content);
    }

    // Runs the main looper until the condition holds; the list differ works on a background thread.
    protected void await(final BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met", condition.getAsBoolean());
    }

    // The list's rows as laid out on a 1080x1920 screen.
    protected List<View> shown() {
        final View list = activity.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        final List<View> rows = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            rows.add(((ViewGroup) list).getChildAt(i));
        }
        return rows;
    }

    protected List<StatusItem> tiles() {
        final List<StatusItem> items = new ArrayList<>();
        for (final Object item : activity.adapter.differ.getCurrentList()) {
            if (item instanceof StatusItem) {
                items.add((StatusItem) item);
            }
        }
        return items;
    }

    // The view under root showing exactly this text, or null.
    protected static TextView text(final View root, final String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                final TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected TextView onScreen(final String text) {
        shadowOf(getMainLooper()).idle();
        shown();
        return text(activity.getWindow().getDecorView(), text);
    }

    // Header tap -> storage permissions answered -> the tree picker, answered with the statuses folder or cancelled.
    protected Intent findStatuses(final boolean pick) {
        final ShadowActivity shadow = shadowOf(activity);
        onScreen("Найти статусы").performClick();
        final int request = shadow.getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(request, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0, 0});
        final Intent picker = shadow.getNextStartedActivity();
        shadow.clearNextStartedActivities();
        final List<Object> before = new ArrayList<>(activity.adapter.differ.getCurrentList());
        shadow.receiveResult(picker, pick ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses")));
        await(() -> !before.equals(activity.adapter.differ.getCurrentList()));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        return picker;
    }
}
