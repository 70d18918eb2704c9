package com.galnonia.beenlovememory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.galnonia.beenlovememory.activities.IntroActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstStartShowsOnboarding() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, intro.pagerAdapter.getItemCount());
        for (int i = 0; i < 4; i++) {
            intro.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(intro).getNextStartedActivity();
        System.out.println("next: " + next);
    }
}
