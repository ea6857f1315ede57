package com.elrevio.whatsappdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;

public class CardsTest extends ScreenTest {

    @Test
    public void toWhatsAppStartsWhatsApp() {
        final ComponentName home = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        final IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(home, filter);
        findStatuses(false);

        onScreen("Открыть WhatsApp").performClick();
        assertEquals(home, shadowOf(activity).getNextStartedActivity().getComponent());
        assertNull(onScreen("Приложение WhatsApp не найдено"));
    }

    @Test
    public void toWhatsAppWithoutWhatsAppSaysSo() {
        findStatuses(false);

        onScreen("Открыть WhatsApp").performClick();
        assertNotNull(onScreen("Приложение WhatsApp не найдено"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateCardOpensTheStorePage() {
        findStatuses(true);

        ((android.view.View) onScreen("Нравится приложение?").getParent()).performClick();
        final Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://apps.rustore.ru/app/com.elrevio.whatsappdownloader"), store.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, store.getFlags());
    }
}
