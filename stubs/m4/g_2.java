// Stand-in for Glide's Target under its shrunk name, as a listener receives it: holds the real target.
package m4;

import com.bumptech.glide.request.target.Target;

public class g_2 {
    public final Target<?> target;

    public g_2(Target<?> target) {
        this.target = target;
    }
}
