/*
 * Uploads a user's avatar in three sizes as one multipart POST and returns the reply as an
 * Observable. Each call builds its own Retrofit client, works out the target address from the
 * token argument, and turns each file path into a JPEG form part.
 */
package com.m1905.go.http.upload_image;

import com.m1905.go.bean.mine.ImageAvatarBean;
import com.m1905.go.http.NewApis;
import com.m1905.go.http.RetrofitHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 头像上传：把三种尺寸的图片以 multipart（big、middle、small）POST 到 user/uploadAvatar 给出的上传地址
 * （绝对地址，或相对于接口地址），应答为 {"status":..,"msg":..}。
 */
public class UploadImageApi {

    interface Service {
        @Multipart
        @POST
        Observable<ImageAvatarBean> upload(@Url String url, @Part MultipartBody.Part big,
                                           @Part MultipartBody.Part middle, @Part MultipartBody.Part small);
    }

    public static Observable<ImageAvatarBean> postFileData(String token, String big, String middle, String small) {
        // Retrofit needs a base URL even when @Url carries the address. A relative upload address
        // is resolved against this base.
        Service service = new Retrofit.Builder()
                .baseUrl(RetrofitHelper.url(NewApis.HEAD))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Service.class);
        // A token containing "://" goes through RetrofitHelper.url. Any other value, null
        // included, is passed on as is and treated as relative to the base URL.
        String url = token != null && token.contains("://") ? RetrofitHelper.url(token) : token;
        return service.upload(url, part("big", big), part("middle", middle), part("small", small));
    }

    private static MultipartBody.Part part(String name, String path) {
        File file = new File(path);
        // The file is read only when OkHttp writes the body, so a missing path shows up as an
        // error of the returned Observable, not here.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }
}
