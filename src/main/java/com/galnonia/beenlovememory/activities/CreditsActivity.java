/*
 * Shows the credits screen: a toolbar with the credits title and a text view that renders the
 * credit_text string resource as HTML with tappable links.
 */
package com.galnonia.beenlovememory.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galnonia.beenlovememory.R;

import f.c_2;
import f.n_2;

import app.memory.util.AppUtils;

/*See Credits*/
public class CreditsActivity extends n_2 {

    public CreditsActivity activity = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);

        // A setup failure is logged and leaves the screen partly built rather than closing it.
        try {
            activity = CreditsActivity.this;

            Toolbar toolbar = findViewById(R.id.credits_toolbar);
            toolbar.setTitle(getResources().getString(R.string.credits));
            E(toolbar);
            toolbar.setNavigationOnClickListener(new c_2(9, this));

            //Show the credits text with clickable links
            TextView textview = findViewById(R.id.librariesCredits);
            textview.setText(Html.fromHtml(getResources().getString(R.string.credit_text)));
            // Without LinkMovementMethod the links from the HTML would be drawn but would not
            // respond to taps.
            textview.setMovementMethod(LinkMovementMethod.getInstance());

            com.bumptech.glide.c_2.T(this, false);

        } catch (Exception ex) { AppUtils.logException(ex); }

    }

}
