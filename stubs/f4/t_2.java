// Stand-in for Glide's FitCenter transformation under a shrunk name.
package f4;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class t_2 extends FitCenter {
}
