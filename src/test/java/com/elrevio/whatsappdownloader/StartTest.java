package com.elrevio.whatsappdownloader;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest extends ScreenTest {

    @Test
    public void launcherOpensTheHeaderCard() {
        assertNotNull(onScreen("Статусы WhatsApp"));
        assertNotNull(onScreen("Найти статусы"));
    }
}
