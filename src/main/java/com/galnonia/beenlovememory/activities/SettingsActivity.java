/*
 * Builds the settings screen in code rather than from a layout: a vertical column with a pink
 * toolbar on top and a frame container filling the rest, into which SettingsFragment is placed on
 * first creation only.
 */
package com.galnonia.beenlovememory.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galnonia.beenlovememory.R;

import app.memory.util.AppUtils;
import app.settings.SettingsFragment;

/**
 * The settings screen: a toolbar and SettingsFragment (the preferences of R.xml.pref_main).
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * The generated id of the fragment container, kept so the fragment transaction can target it.
     */
    public int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_pink));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Settings");
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // The back arrow gives a short vibration and then closes the screen, returning to the one
        // below.
        toolbar.setNavigationOnClickListener(v -> {
            AppUtils.vibrateTick(this);
            finish();
        });
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        // Height 0 with weight 1 makes the container take all the height left under the toolbar.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // After a recreation the fragment manager restores the fragment it already holds, so a new
        // replace would throw away its restored state.
        if (savedInstanceState == null) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .replace(containerId, new SettingsFragment())
                        .commit();
            } catch (Exception e) {
                // A failed commit is only logged; the screen then shows the toolbar over an empty
                // container.
                AppUtils.logException(e);
            }
        }
    }
}
