package com.calbevel.telco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbevel.telco.ui.activity.authetication.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallShowsTheLanguageChoiceAfterTheSplash() throws Exception {
        AppHost host = new AppHost().launch();
        String screen = host.screen();
        System.out.println(screen);
        assertEquals(SplashActivity.class, host.activity().getClass());
        assertTrue(screen, screen.contains("English") && screen.contains("Français") && screen.contains("Español"));
    }
}
