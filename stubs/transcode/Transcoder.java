// Compile-level stand-in for Glide's drawable transcoder (library internals reached only by merged library cases).
package transcode;

import engine.ResourceRef;
import options.DecodeOptions;

public interface Transcoder {
    ResourceRef transformDrawable(ResourceRef resource, DecodeOptions options);
}
