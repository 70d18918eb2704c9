// Stand-in for RecyclerView.Adapter under its shrunk name: the shrunk callbacks the app's adapters
// override are wired to the real Adapter's methods.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

public abstract class h0_2 extends RecyclerView.Adapter<i1_2> {

    /** getItemCount */
    public abstract int a();

    /** getItemViewType */
    public int c(int position) {
        return 0;
    }

    /** notifyDataSetChanged */
    public final void d() {
        notifyDataSetChanged();
    }

    /** onBindViewHolder */
    public abstract void f(i1_2 holder, int position);

    /** onCreateViewHolder; the parent is the RecyclerView itself. */
    public abstract i1_2 g(RecyclerView parent, int viewType);

    /** onAttachedToRecyclerView */
    public void e(RecyclerView recyclerView) {
    }

    /** onDetachedFromRecyclerView */
    public void h() {
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public void onBindViewHolder(i1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public i1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        e(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        h();
    }
}
