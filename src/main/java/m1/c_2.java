package m1;

import android.view.View;

import com.galnonia.beenlovememory.activities.ArticlesListActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import app.memory.util.AppUtils;

/**
 * Chip-group listener shared by the list screens; type picks the job and fixes the runtime type
 * of target: 22 filters the article list by the checked tag, 24 reloads the picture quotes for the
 * checked tag.
 */
public final class c_2 implements ChipGroup.OnCheckedStateChangeListener {
    public final int type;
    public final Object target;

    public c_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        try {
            // Only the first checked id is used, so the group is treated as single-selection. An
            // empty list means the user unchecked the chip.
            Chip chip = checkedIds.isEmpty() ? null : (Chip) group.findViewById(checkedIds.get(0));
            // A target whose type does not match the case throws ClassCastException, which the
            // catch below logs.
            switch (type) {
                case 22: {
                    ArticlesListActivity activity = (ArticlesListActivity) target;
                    // No checked chip gives the empty tag, which selects the default query.
                    activity.selectedTag = chip == null ? "" : chip.getText().toString().trim();
                    // The spinner is shown before the load starts; loadArticles is expected to
                    // hide it.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.loadArticles();
                    AppUtils.logActivityEvent(activity.analytics, activity.activityName, "ARTICLE_TAG", activity.selectedTag);
                    break;
                }
                case 24: {
                    PictureQuotesListActivity activity = (PictureQuotesListActivity) target;
                    // The chip holds the tag's name as text and its value as tag; no checked chip
                    // goes back to the default tag.
                    if (chip == null) {
                        activity.selectedTag = activity.defaultTag;
                        activity.selectedTagValue = "";
                    } else {
                        activity.selectedTag = chip.getText().toString().trim();
                        activity.selectedTagValue = chip.getTag() == null ? "" : chip.getTag().toString().trim();
                    }
                    // A fresh list, so quotes of the previous tag are not kept alongside the new
                    // tag's results.
                    activity.quoteList = new ArrayList<>();
                    activity.progressDialog.show();
                    activity.loadQuotes("");
                    AppUtils.logActivityEvent(activity.analytics, activity.logTag, "LIST_IMAGE_QUOTES", activity.selectedTag);
                    break;
                }
                // Other types do nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
