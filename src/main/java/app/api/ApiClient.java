/*
 * Builds the app's Retrofit API service once and shares it through getInstance().getApiService().
 * Every request passes an OkHttp interceptor that may add an Authorization header made of the
 * token type, a space, then the token. Moshi maps JSON to the service's types, and the RxJava3
 * adapter lets service methods return Rx types.
 */
package app.api;

import android.text.TextUtils;

import app.config.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * 网络请求客户端：单例，持有唯一的 {@link ApiService}
 * The base URL is the system property "ielts.api.url" when set (to point a run or a test at
 * another server), else the app's API host.
 */
public class ApiClient {

    /**
     * Retrofit's baseUrl throws when the URL's path doesn't end in a slash, so a value given
     * through the property needs the trailing slash too.
     */
    public static final String BASE_URL = System.getProperty("ielts.api.url", "https://nmapi.demo.example/");

    /**
     * volatile lets the unlocked first check in getInstance see an instance that another thread
     * has fully built.
     */
    private static volatile ApiClient instance;

    private final ApiService apiService;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // AppConfig.shareTitle holds the access token and shareContent its token_type
                    // (loaded from Prefs "access_token" / "token_type")
                    if (!TextUtils.isEmpty(AppConfig.shareTitle)) {
                        request = request.newBuilder()
                                .header("Authorization", AppConfig.shareContent + " " + AppConfig.shareTitle)
                                .build();
                    }
                    return chain.proceed(request);
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
