package unnamed;

import android.content.Context;

import com.belnevio.propertycommunity.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services (OkHttp, Gson, RxJava) on the server's base URL: the system
 * property base_url, else the string resource base_url.
 */
public class ServiceGenerator {
    private static Context context;

    /** Takes the application context that the base URL resource is read from. */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static <T> T createService(Class<T> serviceClass) {
        String baseUrl = System.getProperty("base_url");
        if (baseUrl == null) {
            baseUrl = context.getString(R.string.base_url);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    public static <T> T create(Class<T> serviceClass) {
        return createService(serviceClass);
    }
}
