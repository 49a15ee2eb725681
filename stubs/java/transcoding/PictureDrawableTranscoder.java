// Stand-in for the app's SVG transcoder for Glide (AndroidSVG's picture to PictureDrawable; the
// AndroidSVG library is not served by the Maven registry). Registered from PictureDrawable to
// PictureDrawable, it passes the decoded drawable through.
package transcoding;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class PictureDrawableTranscoder implements ResourceTranscoder<PictureDrawable, PictureDrawable> {
    private final int kind;

    public PictureDrawableTranscoder(int kind) {
        this.kind = kind;
    }

    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<PictureDrawable> toTranscode, @NonNull Options options) {
        return toTranscode;
    }
}
