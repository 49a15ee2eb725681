// Stand-in for the app's SVG decoder for Glide (InputStream to PictureDrawable, built on the
// AndroidSVG library, com.caverock:androidsvg, not served by the Maven registry). Without an SVG
// parser it handles no input, so Glide reports an SVG load as failed (SvgImageTarget.onLoadFailed).
package decoding;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.InputStream;

public class PictureDrawableDecoder implements ResourceDecoder<InputStream, PictureDrawable> {
    private final int kind;

    public PictureDrawableDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return false;
    }

    @Nullable
    @Override
    public Resource<PictureDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) {
        return null;
    }
}
