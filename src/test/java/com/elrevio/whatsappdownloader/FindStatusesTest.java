package com.elrevio.whatsappdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.ImageView;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import app.statuses.StatusItem;

public class FindStatusesTest extends ScreenTest {

    @Test
    public void headerAsksForStoragePermissionsThenOpensThePickerAtTheStatusesFolder() {
        onScreen("Статусы WhatsApp").performClick();
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        final Intent picker = findStatuses(false);
        assertEquals(Uri.parse("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"),
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.class));
    }

    @Test
    public void pickedFolderShowsItsMediaAsTiles() throws Exception {
        writeStatus("a.jpg", "a");
        writeStatus("b.png", "b");
        writeStatus("c.mp4", "c");
        writeStatus("notes.txt", "n");
        findStatuses(true);

        final List<String> tiles = tiles().stream().map(item -> item.name + " " + item.mimeType).sorted().collect(Collectors.toList());
        assertEquals(List.of("a.jpg image/jpeg", "b.png image/png", "c.mp4 video/mp4"), tiles);
        assertEquals(3, shown().stream().filter(view -> view instanceof ImageView).count());
        assertTrue(tiles().stream().allMatch(item -> item.uri.toString().endsWith(Uri.encode("/" + item.name))));
    }

    @Test
    public void cancelledPickShowsTheNoStatusesCard() throws Exception {
        writeStatus("a.jpg", "a");
        findStatuses(false);

        assertNotNull(onScreen("Статусы не найдены"));
        assertEquals(List.of(), tiles());
    }

    @Test
    public void folderWithoutMediaShowsTheNoStatusesCardUntilStatusesAppear() throws Exception {
        writeStatus("notes.txt", "n");
        findStatuses(true);
        assertNotNull(onScreen("Статусы не найдены"));
        assertNotNull(onScreen("Нравится приложение?"));

        writeStatus("a.gif", "a");
        controller.pause().stop().restart().start().resume();
        await(() -> tiles().size() == 1);
        assertEquals("a.gif", tiles().get(0).name);
    }
}
