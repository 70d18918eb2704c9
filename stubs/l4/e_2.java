// Stand-in for Glide's RequestFutureTarget under its shrunk name: a future for the original-size
// resource, as RequestBuilder.submit() makes it.
package l4;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

public class e_2<R> extends RequestFutureTarget<R> {
    public e_2() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
