// Stand-in for androidx.viewpager's PagerAdapter under its shrunk name: the shrunk callbacks the
// app's adapter overrides are called from the real PagerAdapter's.
package p2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a_2 extends PagerAdapter {

    /** getCount */
    public abstract int c();

    /** getItemPosition; the default keeps every page where it is. */
    public int d() {
        return POSITION_UNCHANGED;
    }

    /** isViewFromObject */
    public abstract boolean f(View view, Object object);

    /** destroyItem */
    public abstract void a(ViewGroup container, Object object);

    /** instantiateItem */
    public abstract Object e(ViewGroup container, int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public int getItemPosition(Object object) {
        return d();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return f(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }
}
