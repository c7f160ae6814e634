package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import java.io.OutputStream;

/**
 * An encoder that can save a {@link GifBitmapWrapper} to an {@link java.io.OutputStream
 * OutputStream}.
 *
 *         <p> Delegates to the bitmap encoder when the wrapper holds a {@link android.graphics.Bitmap}
 *         resource, otherwise to the GIF encoder. </p>
 *
 */
public class BitmapOrGifEncoder implements ResourceEncoder<GifBitmapWrapper> {
	private final ResourceEncoder<Bitmap> bitmapEncoder;
	private final ResourceEncoder<GifDrawable> gifEncoder;
	private String id;

	/**
	 * Both encoders are required; getId and encode call them without null checks.
	 */
	public BitmapOrGifEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<GifDrawable> gifEncoder) {
		this.bitmapEncoder = bitmapEncoder;
		this.gifEncoder = gifEncoder;
	}

	@Override
	public boolean encode(Resource<GifBitmapWrapper> data, OutputStream os) {
		final GifBitmapWrapper wrapper = data.get();
		final Resource<Bitmap> bitmapResource = wrapper.getBitmapResource();
		// The bitmap encoder wins whenever a bitmap resource exists. Otherwise the GIF resource is
		// passed on, even if it is null.
		if (bitmapResource != null) {
			return bitmapEncoder.encode(bitmapResource, os);
		} else {
			return gifEncoder.encode(wrapper.getGifResource(), os);
		}
	}

	@Override
	public String getId() {
		// Computed once, on the first call. For example, ids "B" and "G" give "BG".
		if (id == null) {
			id = bitmapEncoder.getId() + gifEncoder.getId();
		}
		return id;
	}
}
