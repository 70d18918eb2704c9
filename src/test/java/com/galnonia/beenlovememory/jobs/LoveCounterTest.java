/*
 * Robolectric tests for MainActivity's love counter screen, driven only through its views, dialogs
 * and popup menus. The stored start date and profile values are checked in AppPreferences and in
 * the wave, timer and avatar views. Helpers do the common steps: dayBefore builds local-midnight
 * dates; find searches the fragment tree recursively for LoveWaveFragment, TimerFragment or the
 * date picker; pickItem, typeAndOk and pickDate answer the latest shown dialog or picker.
 * Preferences are wiped before each test, and several tests start MainActivity a second time to
 * prove that stored values are shown again.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.memory.util.AppPreferences;
import app.memory.util.DateDifference;
import app.settings.LoveWaveFragment;
import app.settings.TimerFragment;
import com.bumptech.glide.c_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Issue 10: the love counter home screen (J2-J5), driven through MainActivity's own views and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LoveCounterTest {

    /**
     * Every call returns the same singleton, built on the application context.
     */
    private static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * commit() writes synchronously, so the wipe is complete before the test's first read. The
     * singleton's secondary field is cast to SharedPreferences to reach the underlying store.
     */
    @Before
    public void clearPreferences() {
        // AppPreferences is a static singleton: each test starts from empty preferences.
        ((SharedPreferences) prefs().secondary).edit().clear().commit();
    }

    /** Local midnight of the day `daysAgo` days before today. */
    private static Calendar dayBefore(int daysAgo) {
        // Example: dayBefore(400) on 10 March gives the local date 400 calendar days earlier at
        // 00:00:00.000. DAY_OF_YEAR arithmetic rolls across year boundaries, and zeroing the time
        // makes stored start dates match exactly.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Each call builds a new MainActivity, so tests use it both to open the screen and to check
     * what a fresh start reads back from preferences.
     */
    private static MainActivity startHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("KEY_SPLASH_SCREEN_LOADED", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first: fragments in this manager are checked in order, then the child manager of each
     * added fragment. The first instance of the type wins, and null means none was found, which
     * picker() turns into a failed assertion.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * The latest dialog Robolectric saw, cast to AlertDialog; it throws ClassCastException if the
     * last dialog shown was of another kind.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickItem(int position) {
        // Builds the row view from the adapter and clicks it with the position as both position
        // and id, as a real tap on a list dialog would. Idling afterwards lets any follow-up
        // dialog, picker or activity start appear.
        ListView list = dialog().getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * Assumes the latest dialog holds an EditText with id nicknameId; the positive button submits
     * whatever text was set.
     */
    private static void typeAndOk(String text) {
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.nicknameId)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static MaterialDatePicker<?> picker(MainActivity main) {
        MaterialDatePicker<?> p = find(main.getSupportFragmentManager(), MaterialDatePicker.class);
        assertNotNull("no date picker shown", p);
        return p;
    }

    /** Picks the local day `day` in the shown Material date picker (it works in UTC) and confirms it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void pickDate(MainActivity main, Calendar day) {
        MaterialDatePicker<?> p = picker(main);
        // The picker stores selections as UTC midnight. The local day's year, month and day are
        // therefore copied onto a cleared UTC calendar; for example, local 5 March becomes 5 March
        // 00:00 UTC. clear() zeroes the time fields and any leftover time-zone offset.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((DateSelector) p.requireArguments().getParcelable("DATE_SELECTOR_KEY")).select(utc.getTimeInMillis());
        p.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        idle();
    }

    @Test
    public void j2_homeShowsDaysTogetherWaveAndTimerFromTheStartDate() {
        // With a start 400 days back, the counter reads 401, so the start day itself counts as day
        // 1. It stores 401 days and 1 year, and the wave shows progress 40.
        Calendar start = dayBefore(400);
        prefs().putLongPref("KEY_LOVE_START_DATE", start.getTimeInMillis());
        MainActivity main = startHome();

        LoveWaveFragment wave = find(main.getSupportFragmentManager(), LoveWaveFragment.class);
        assertEquals("401", wave.counterTextView.getText().toString());
        assertEquals(401, prefs().getIntPref("KEY_LOVE_DAYS_COUNTER", 0));
        assertEquals(1, prefs().getIntPref("KEY_LOVE_YEARS_COUNTER", 0));
        assertEquals(40, wave.waveView.getProgressValue());

        TimerFragment timer = find(main.getSupportFragmentManager(), TimerFragment.class);
        // The timer's month, week and day fields are checked against DateDifference for the same
        // two dates. Weeks are diff.days / 7 and days diff.days % 7; for example, 17 leftover days
        // show as 2 weeks and 3 days.
        DateDifference diff = DateDifference.between(start, Calendar.getInstance());
        assertEquals("1", timer.yearText.getText().toString());
        assertEquals(String.valueOf(diff.months), timer.monthText.getText().toString());
        assertEquals(String.valueOf(diff.days / 7), timer.weekText.getText().toString());
        assertEquals(String.valueOf(diff.days % 7), timer.dayText.getText().toString());
        assertEquals(MainActivity.formatDate(start.getTimeInMillis()), timer.startDayText.getText().toString());
    }

    @Test
    public void j3_tapTheWaveSetsStartDateColourAndLabels() {
        MainActivity main = startHome();
        LoveWaveFragment wave = find(main.getSupportFragmentManager(), LoveWaveFragment.class);
        // With no stored start date, the counter starts at "1".
        assertEquals("1", wave.counterTextView.getText().toString());

        wave.waveView.performClick();
        idle();
        // Wave menu item 0 opens the start-date picker. After 100 days back are picked, the exact
        // local-midnight millis are stored, and the wave shows 101 with "Days" below it and
        // progress 25.
        pickItem(0);
        Calendar start = dayBefore(100);
        pickDate(main, start);
        assertEquals(start.getTimeInMillis(), ((SharedPreferences) prefs().secondary).getLong("KEY_LOVE_START_DATE", 0L));
        assertEquals("101", wave.counterTextView.getText().toString());
        assertEquals("Days", wave.bottomTextView.getText().toString());
        assertEquals(25, wave.waveView.getProgressValue());

        wave.waveView.performClick();
        idle();
        pickItem(1);
        // Item 1 opens a colour dialog whose swatches are tagged with their ARGB int.
        // findViewWithTag compares with equals, so the boxed Integer matches, and OK stores that
        // colour.
        View swatch = dialog().findViewById(android.R.id.content).getRootView().findViewWithTag(0xFF2196F3);
        swatch.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFF2196F3, prefs().getIntPref("KEY_LOVE_WAVE_COLOR", 0));

        wave.waveView.performClick();
        idle();
        // Items 2 and 3 edit the top and bottom labels. The blank "  " entry for the bottom is
        // stored as an empty string, while the top keeps "Together".
        pickItem(2);
        typeAndOk("Together");
        wave.waveView.performClick();
        idle();
        pickItem(3);
        typeAndOk("  ");
        assertEquals("Together", wave.topTextView.getText().toString());
        assertEquals("Together", prefs().getStringPref("KEY_LOVE_WAVE_TOP_TEXT", ""));
        assertEquals("", prefs().getStringPref("KEY_LOVE_WAVE_BOTTOM_TEXT", ""));

        // A new start shows what was stored.
        LoveWaveFragment again = find(startHome().getSupportFragmentManager(), LoveWaveFragment.class);
        assertEquals("Together", again.topTextView.getText().toString());
        assertEquals("101", again.counterTextView.getText().toString());
    }

    @Test
    public void j3_startDatePickerOpensAtTheStartDateAndReachesEarlierDays() {
        // The picker must open with bounds wider than the stored start date: its start lies before
        // 400 days ago, and its end reaches at least 31 days ago.
        prefs().putLongPref("KEY_LOVE_START_DATE", dayBefore(10).getTimeInMillis());
        MainActivity main = startHome();
        find(main.getSupportFragmentManager(), LoveWaveFragment.class).waveView.performClick();
        idle();
        pickItem(0);
        CalendarConstraints c = picker(main).requireArguments().getParcelable("CALENDAR_CONSTRAINTS_KEY");
        assertTrue("days before the stored start date cannot be picked",
                c.getStartMs() < dayBefore(400).getTimeInMillis());
        assertTrue(c.getEndMs() >= dayBefore(31).getTimeInMillis());
    }

    @Test
    public void j4_tapAnAvatarEditsTheProfile() throws Exception {
        MainActivity main = startHome();
        main.leftAvatar.performClick();
        idle();

        // Avatar item 0 opens the gallery. The picked file is 3 arbitrary bytes, yet it must still
        // yield an existing file path under KEY_LEFT_IMG_PATH.
        pickItem(0);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertNotNull("gallery not opened", pick);
        File image = File.createTempFile("avatar", ".jpg");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        String path = prefs().getStringPref("KEY_LEFT_IMG_PATH", "");
        assertTrue(path, new File(path).isFile());

        main.leftAvatar.performClick();
        idle();
        // Item 2 sets the name, item 3 opens the gender list (row 1 stores FEMALE), and item 4
        // opens the birth-date picker, whose date then shows in leftDobView.
        pickItem(2);
        typeAndOk("Romeo");
        assertEquals("Romeo", main.leftNameView.getText().toString());

        main.leftAvatar.performClick();
        idle();
        pickItem(3);
        ListView genders = dialog().getListView();
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("FEMALE", prefs().getStringPref("KEY_LEFT_GENDER", ""));

        main.leftAvatar.performClick();
        idle();
        pickItem(4);
        Calendar dob = dayBefore(9000);
        pickDate(main, dob);
        assertEquals(MainActivity.formatDate(dob.getTimeInMillis()), main.leftDobView.getText().toString());
        assertEquals(View.VISIBLE, main.leftDobView.getVisibility());

        MainActivity again = startHome();
        assertEquals("Romeo", again.leftNameView.getText().toString());
        assertEquals(MainActivity.formatDate(dob.getTimeInMillis()), again.leftDobView.getText().toString());
        assertEquals(View.VISIBLE, again.leftDobView.getVisibility());

        again.leftAvatar.performClick();
        idle();
        // Items 5 and 1 in turn must leave the birth date hidden and the stored image path empty.
        // The hidden birth date persists into a new start.
        pickItem(5);
        again.leftAvatar.performClick();
        idle();
        pickItem(1);
        assertEquals(View.GONE, again.leftDobView.getVisibility());
        assertEquals("", prefs().getStringPref("KEY_LEFT_IMG_PATH", "x"));
        assertEquals(View.GONE, startHome().leftDobView.getVisibility());
    }

    @Test
    public void j4_genderDialogAppliesThePreselectedEntryAndHideRemovesTheIcon() {
        MainActivity main = startHome();
        main.rightAvatar.performClick();
        idle();
        pickItem(3);
        ListView genders = dialog().getListView();
        // On the right avatar, gender row 2 stores an empty gender and hides the gender icon. A
        // later fresh start keeps the icon hidden.
        genders.performItemClick(genders.getAdapter().getView(2, null, genders), 2, 2);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("", prefs().getStringPref("KEY_RIGHT_GENDER", "x"));
        assertEquals(View.GONE, main.rightGenderIcon.getVisibility());

        // OK without a tap keeps the entry the dialog opened with (male on the left).
        main.leftAvatar.performClick();
        idle();
        pickItem(3);
        // OK pressed without a tap applies the row the dialog opened with. For the left avatar
        // that stores MALE and shows the icon.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("MALE", prefs().getStringPref("KEY_LEFT_GENDER", ""));
        assertEquals(View.VISIBLE, main.leftGenderIcon.getVisibility());
        assertEquals(View.GONE, startHome().rightGenderIcon.getVisibility());
    }

    @Test
    public void j5_headerTitleAndHeartColour() {
        MainActivity main = startHome();
        main.popupMenuButton.performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener()
                .onMenuItemClick(popup.getMenu().findItem(R.id.rightmenu_changetoptitle));
        idle();
        // The header title keeps only the first 20 characters: "Our story of love that never ends"
        // becomes "Our story of love th", both on screen and in KEY_LOVE_TOP_HEADING_TEXT.
        typeAndOk("Our story of love that never ends");
        assertEquals("Our story of love th", main.headerTitle.getText().toString());
        assertEquals("Our story of love th", prefs().getStringPref("KEY_LOVE_TOP_HEADING_TEXT", ""));

        main.heartImage.performClick();
        idle();
        // The heart colour dialog uses the same tag-per-swatch scheme as the wave colour;
        // 0xFF4CAF50 must reach KEY_LOVE_HEART_COLOR.
        dialog().findViewById(android.R.id.content).getRootView().findViewWithTag(0xFF4CAF50).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFF4CAF50, prefs().getIntPref("KEY_LOVE_HEART_COLOR", 0));
        assertEquals("Our story of love th", startHome().headerTitle.getText().toString());
    }

    @Test
    public void adsOnTheHouseBannerStandsUnderTheCounter() throws Exception {
        // Ads on: the stand-in's AdMob banner fails, so LEADERBOARD_BANNER's house banner takes its place.
        String json = new String(Files.readAllBytes(Paths.get(FirebaseRemoteConfig.DEFAULT_FILE)), "UTF-8")
                .replace("\"ADMOB_ENABLED\": false", "\"ADMOB_ENABLED\": true");
        File file = File.createTempFile("remote_config", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        FirebaseRemoteConfig.setValuesFile(file);
        try {
            MainActivity main = startHome();
            // Waits until the ad container's first child is an AppCompatImageView. The container's
            // height must then equal c_2.D, and its bottom must align with the counter layout's
            // bottom.
            TestSupport.waitUntil(() -> main.adContainer != null && main.adContainer.getChildCount() > 0
                    && main.adContainer.getChildAt(0) instanceof AppCompatImageView);
            assertTrue(main.adContainer.getChildAt(0) instanceof AppCompatImageView);
            assertEquals(c_2.D, main.adContainer.getLayoutParams().height);
            assertEquals(main.findViewById(R.id.main_love_counter_layout_id).getBottom(), main.adContainer.getBottom());
        } finally {
            // Restoring the values file in finally keeps the edited config from reaching later
            // tests, even when an assertion fails.
            FirebaseRemoteConfig.setValuesFile(null);
        }
    }
}
