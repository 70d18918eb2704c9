/*
 * Shows a two-column grid of categories for the main type passed in the MAIN_TYPE_ID extra and
 * opens TextQuotesListActivity for the tapped entry. onCreate picks the toolbar title from the
 * type id and hands a CategoryQueryTask for that id, with a DataLoadCallback, to the k_2
 * repository. onItemClick reads the tapped entry from the static categories list by position, and
 * onDestroy calls l() on the repository and drops the view and list references.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.CategoryModel2;

import velvotor.client.k_2;

import f.n_2;

import java.util.ArrayList;

import app.callbacks.DataLoadCallback;

import app.tasks.m_2;

import app.adapter.OnItemClickListener;
import app.adapter.CategoryAdapter;

import tasks.CategoryQueryTask;

import w7.f_2;

import x5.h_2;

import app.memory.util.AppUtils;

public class CategoryListActivity extends n_2 implements OnItemClickListener {

    public int mainTypeId;
    public ArrayList<com.galnonia.beenlovememory.models.CategoryModel> categoryItems;
    public String title = "";
    /**
     * Static and shared by every instance; onItemClick indexes it with the clicked position, so
     * its order must match the adapter's items.
     */
    public final static ArrayList categories = new ArrayList();
    public RecyclerView recyclerView = null;
    public CategoryAdapter categoryAdapter = null;
    public k_2 categoryRepository;
    public Dialog loadingDialog = null;
    public CategoryListActivity activity = null;
    public LinearLayout mainLayout = null;
    public FirebaseAnalytics analytics;
    public FrameLayout adContainer;
    public h_2 adManager;
    public final String activityName = this.getClass().getSimpleName();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        try {
            activity = CategoryListActivity.this;
            loadingDialog = AppUtils.createProgressDialog(this);

            analytics = FirebaseAnalytics.getInstance(this);

            try {
                if (c_2.n) {
                    adContainer = findViewById(R.id.adView_category_list);
                    adManager = new h_2(CategoryListActivity.this);
                    //Prepare the ads
                    adContainer.post(new m_2(13, this));
                }
            } catch (Exception ex) { AppUtils.logException(ex); }

            categoryItems = new ArrayList();
            categoryRepository = new k_2(getApplicationContext());

            // Defaults to 1 when the extra is missing.
            mainTypeId = getIntent().getIntExtra("MAIN_TYPE_ID", 1);

            // Only ids 1, 2 and 5 get a title; any other id leaves the initial "" and so an empty
            // toolbar title.
            if (mainTypeId == 1) {
                title =  ("Love Messages"); //Main type Id: 1
            } else if (mainTypeId == 2) {
                title =  ("Quotes by Category"); //Main type Id: 2
            } else if (mainTypeId == 5) {
                title = ("Captions");
            }

            if (title != null) {
                AppUtils.logActivityEvent(analytics, activityName, "CATEGORY_NAME", title);
            }

        } catch (Exception ex) { AppUtils.dismissSafely(loadingDialog); AppUtils.logException(ex); }

        try {
            Toolbar toolbar = findViewById(R.id.categoryListToolbar);
            toolbar.setTitle(title);
            E(toolbar);
            toolbar.setNavigationOnClickListener(new f.c_2(8, this));

            mainLayout = findViewById(R.id.categoryListMainView);
            recyclerView = findViewById(R.id.categoryListRecyclerView);
            recyclerView.setHasFixedSize(true);
            // Two columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

            //Load category
            try {
                ((f_2) categoryRepository.z).w(new CategoryQueryTask(String.valueOf(mainTypeId), new DataLoadCallback(0, this), 1));
            } catch (Exception exception) {
                AppUtils.dismissSafely(loadingDialog); AppUtils.logException(exception);
            }

            c_2.T(this, false);

        } catch (Exception ex) { AppUtils.dismissSafely(loadingDialog); AppUtils.logException(ex); }
    }

    @Override
    public final void onItemClick(View view, int position, String itemText) {
        try {
            AppUtils.vibrateShort(activity);
            c_2.U();

            // A position past the end of categories makes get throw; the exception is caught and
            // logged, so the tap only vibrates and calls c_2.U.
            if(categories != null && categories.get(position) != null){
                Intent intent = new Intent(CategoryListActivity.this, TextQuotesListActivity.class);
                intent.putExtra("MAIN_CATEGORY_NAME", ((CategoryModel2)categories.get(position)).categoryName);
                // The category id is sent as a string built from getTypeId.
                intent.putExtra("MAIN_CATEGORY_ID", String.valueOf(((CategoryModel2)categories.get(position)).getTypeId()) );
                startActivity(intent);
                AppUtils.logActivityEvent(analytics, activityName, "CATEGORY_NAME", ((CategoryModel2)categories.get(position)).categoryName);
            }
        } catch (Exception ex) { AppUtils.logException(ex); }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Finishes only when c_2.n is false; otherwise c_2.U and c_2.T with true run instead,
            // and any exception falls back to finish.
            if(!c_2.n) {
                finish();
            }else{
                c_2.U();
                c_2.T(this, true);
            }
        } catch (Exception ex) { finish(); AppUtils.logException(ex); }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (adManager != null) {
            adManager.a();
        }

        // Clears the container's children before dropping the reference.
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }

        // Fields are set to null after release, so onResume and other later calls see null and
        // skip them.
        if (categoryRepository != null) { categoryRepository.l(); categoryRepository = null; }
        if (categoryItems != null) { categoryItems = null; }
        if (recyclerView != null) { recyclerView = null; }
    }


    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.d();
        }

        if(recyclerView != null) {
            recyclerView.invalidate();
        }
    }

    @Override
    public final void onPause() {
        if (adManager != null) {
            adManager.c();
        }
        super.onPause();
    }

}
