/*
 * Loads images into views through one shared Glide request manager, mostly with the ALL disk
 * strategy, and can look up the cached original file for a URL afterwards. Every load goes through
 * glide(), which builds the manager once from the application context. getCachedFile opens the
 * same photo cache directory and reads it with its own key class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.m1905.go.ui.widget.GlideCircleBorderTransform;

import java.io.File;
import java.security.MessageDigest;
import java.util.Collections;

import rx.Observable;

/**
 * 图片加载（Glide 3）。原图同时写入磁盘缓存，getCachedFile 可直接取到文件。
 */
public class ImageLoader {

    /**
     * glide() builds this lazily and keeps it for the process; synchronized access keeps it a
     * single instance.
     */
    private static RequestManager manager;

    /**
     * 应用级的 RequestManager（与 Glide.with(application) 相同：一直处于 started，不随页面暂停）。
     */
    private static synchronized RequestManager glide(Context context) {
        if (manager == null) {
            // This lifecycle calls onStart on each listener as it is added, so requests start at
            // once and are never paused; the empty set means no child managers.
            manager = new RequestManager(context.getApplicationContext(),
                    listener -> listener.onStart(), Collections::emptySet);
        }
        return manager;
    }

    public static Glide getInstance(Context context) {
        return Glide.get(context);
    }

    public static void load(Context context, String url, ImageView imageView) {
        glide(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        // The same resource serves as both the placeholder and the error image.
        load(context, url, imageView, placeholder, placeholder);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder, int error) {
        glide(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(error).into(imageView);
    }

    /** 验证码等每次都要重新取的图片；useCache 为 false 时跳过内存与磁盘缓存。 */
    public static void load(Context context, String url, ImageView imageView,
                            RequestListener<GlideUrl, GlideDrawable> listener, boolean useCache) {
        // Wrapping the URL in GlideUrl matches the listener's GlideUrl model type.
        glide(context).load(new GlideUrl(url))
                .skipMemoryCache(!useCache)
                .diskCacheStrategy(useCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE)
                .listener(listener).into(imageView);
    }

    /** 封面加载到 imageView；有 gif 地址时把动图加载到 gifView 并显示，否则隐藏 gifView。 */
    public static void load(Context context, String url, String gifUrl, ImageView imageView, ImageView gifView) {
        load(context, url, imageView);
        if (gifView == null) {
            return;
        }
        if (TextUtils.isEmpty(gifUrl)) {
            // Clearing first stops a running or earlier gif request, so a reused view shows no old
            // animation.
            Glide.clear(gifView);
            gifView.setVisibility(View.GONE);
        } else {
            gifView.setVisibility(View.VISIBLE);
            // SOURCE keeps only the downloaded gif data on disk, not the transformed result.
            glide(context).load(gifUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(gifView);
        }
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        glide(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleBorderTransform(context)).into(imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        glide(context).load(resId).into(imageView);
    }

    /** 原尺寸位图；在订阅线程上同步下载，失败时发出错误。 */
    public static Observable<Bitmap> load(Context context, final String url) {
        // The deferred callable keeps only the application context, not the caller's.
        final Context app = context.getApplicationContext();
        // get() blocks until the bitmap is ready, so subscribe off the main thread; an exception
        // thrown here reaches the subscriber's onError.
        return Observable.fromCallable(() -> glide(app).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get());
    }

    /** 该地址的原图在磁盘缓存中的文件，没有缓存时返回 null。 */
    public static File getCachedFile(Context context, String url) {
        // The cache wrapper is opened on each call with Glide's default size; a lookup key with no
        // entry gives no file.
        DiskCache cache = DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context),
                DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
        return cache.get(new SourceKey(url));
    }

    /** 与 Glide 原图缓存相同的键：地址的 UTF-8 字节，无签名。 */
    private static final class SourceKey implements Key {
        private final String id;

        SourceKey(String id) {
            this.id = id;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) throws java.io.UnsupportedEncodingException {
            // STRING_CHARSET_NAME is the Key interface's UTF-8 charset name. Only the id bytes
            // enter the digest, so equal URLs always map to the same cache entry.
            messageDigest.update(id.getBytes(STRING_CHARSET_NAME));
        }

        @Override
        public boolean equals(Object o) {
            // Equality and the hash both use the id alone, consistent with the digest.
            return o instanceof SourceKey && ((SourceKey) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }
}
