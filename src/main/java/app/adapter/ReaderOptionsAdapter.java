/*
 * Shows the reader's option lists in a RecyclerView. Mode 0 lists Typefaces as sample text, and
 * any other mode lists colour strings as swatches. selectedIndex marks the chosen row: it starts
 * from the constructor's position, FontViewHolder updates it on a tap, and f() compares each
 * position with it to draw the highlight. The runtime type of values must match the mode,
 * Typeface[] for 0 and String[] otherwise, because a() and f() cast it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.i1_2;

import app.memory.util.AppUtils;

import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;

public final class ReaderOptionsAdapter extends h0_2 {
    public final Object[] values;
    public final Context context;
    /**
     * Compared with each bound position in f(). A value outside the list's range highlights no
     * row.
     */
    public int selectedIndex;
    public OnItemClickListener clickListener;
    public final int mode;

    public ReaderOptionsAdapter(Context context, Object[] values,int position,int mode) {
        super();
        this.mode=mode;
        this.values = values;
        selectedIndex = position;
        this.context = context;
    }

    /**
     * The count is the array length, read through the cast that the mode implies.
     */
    @Override
    public int a() {
        switch(mode){
            case 0:
                return ((Typeface[]) values).length;//fonts
            default:
                return ((String[]) values).length;//Theme
        }

    }

    @Override
    public i1_2 g(RecyclerView parent, int viewType) {
        switch(mode) {
            case 0:
                View v = e6_2.e(parent, R.layout.category_reader_font_row,
                        parent, false);
                return new FontViewHolder(this,v);
            default:
                View vv = e6_2.e(parent, R.layout.category_reader_theme_row,
                        parent, false);
                return new ThemeHolder(this,vv);
        }

    }

    @Override
    public void f(i1_2 holder, int position) {
        switch(mode) {
            case 0:
                FontViewHolder fontViewHolder = (FontViewHolder) holder;
                TextView textView=fontViewHolder.fontNameView;
                // Every font row shows the same word, so only the typeface tells the rows apart.
                textView.setText("Sample");
                Typeface tf=((Typeface[]) values)[position];
                textView.setTypeface(tf);
                // Both branches set background and text colour, so a recycled row loses an old
                // highlight.
                if (selectedIndex == position) {
                    textView.setBackgroundResource(R.drawable.bg_font_select);
                    textView.setTextColor(context.getResources().getColor(R.color.white_smoke));
                } else {
                    textView.setBackgroundResource(R.color.transparent);
                    textView.setTextColor(context.getResources().getColor(R.color.gray));
                }
                break;
            default:
                try{
                    // Each entry is a colour string for Color.parseColor, such as "#FFEB3B". An
                    // entry it cannot parse throws; the error is logged and that holder keeps its
                    // previous look.
                    String highlighter=((String[]) values)[position];
                    int color=Color.parseColor(highlighter);
                    ThemeHolder themeHolder = (ThemeHolder) holder;
                    themeHolder.sampleText.setBackgroundColor(color);
                    AppCompatImageView img=themeHolder.tickImage;
                    // The tick appears only on the selected row and is set GONE on every other
                    // row, so recycled rows drop it.
                    if (selectedIndex == position) {
                        img.setImageResource(R.drawable.ic_check_24);
                        img.setVisibility(View.VISIBLE);
                    } else {
                        img.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    AppUtils.logException(e);
                }
        }
    }

}
