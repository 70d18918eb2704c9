// Stand-in for RecyclerView.ViewHolder under its shrunk name: hands on to the real ViewHolder.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class i1_2 extends RecyclerView.ViewHolder {

    public i1_2(View itemView) {
        super(itemView);
    }

    /** The holder's position in its adapter (getBindingAdapterPosition). */
    public final int c() {
        return getBindingAdapterPosition();
    }

    /** The holder's position in the layout (getLayoutPosition). */
    public final int d() {
        return getLayoutPosition();
    }
}
