/*
 * Holds the shared HTTP client, one Gson instance and groups of requests keyed by an integer. A
 * caller binds a key, creates an API with createApi, runs its calls through subscribe and adds
 * each returned Disposable under that key; unbind then disposes every request still in the group.
 * createApi builds the client on first use, and each call executes on an IO thread with its result
 * delivered on the main thread.
 */
package com.galsara.sdk;

import com.galsara.sdk.http.ApiConverterFactory;
import com.galsara.sdk.http.ApiSubscriber;
import com.galsara.sdk.utils.SPName;
import com.galsara.sdk.utils.SharedPreferenceManger;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 描述信息：SDK的服务：网络请求、配置文件，以及绑定的Activity的请求(Activity解绑时取消)。
 * 服务端地址取App的服务端设置(系统属性shoufubao.server，默认本机的服务端)；
 * ConfigUtils.baseUrl是厂商的服务端，这里不请求它。
 */
public class AppService {
    private static final AppService INSTANCE = new AppService();
    private static final Gson GSON = new Gson();
    /**
     * One CompositeDisposable per bound key.
     */
    private static final Map<Integer, CompositeDisposable> BOUND = new HashMap<>();
    private static OkHttpClient client;

    public static AppService getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        // The client is built only on the first call; later calls reuse it.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
    }

    public synchronized void bind(int key) {
        // Binding a key that is already bound keeps its existing group and the requests in it.
        if (!BOUND.containsKey(key)) {
            BOUND.put(key, new CompositeDisposable());
        }
    }

    /**
     * 取消绑定时尚未结束的请求
     */
    public synchronized void unbind(int key) {
        // Because the group is removed before disposal, later addDisposable calls with this key
        // are dropped until the key is bound again.
        CompositeDisposable disposables = BOUND.remove(key);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public static synchronized void addDisposable(int key, Disposable disposable) {
        CompositeDisposable disposables = BOUND.get(key);
        // A disposable added for an unbound key is not kept anywhere, so no unbind will cancel it.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    public static SharedPreferenceManger getPreferences(SPName name) {
        return new SharedPreferenceManger(name);
    }

    public static SharedPreferenceManger getAppPreferences() {
        return getPreferences(SPName.AppInfo);
    }

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T createApi(Class<T> api) {
        // Makes sure the client exists before Retrofit is handed it.
        INSTANCE.start();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shoufubao.server", "http://127.0.0.1:8080/"))
                .client(client)
                .addConverterFactory(new ApiConverterFactory())
                .build()
                .create(api);
    }

    /**
     * 在IO线程执行请求，在主线程回调subscriber
     */
    public static Disposable subscribe(final Call<String> call, ApiSubscriber subscriber) {
        return Observable.fromCallable(() -> {
            Response<String> response = call.execute();
            // A non-2xx response becomes an HttpException and reaches the subscriber as an error
            // rather than as a body.
            if (!response.isSuccessful()) {
                throw new retrofit2.HttpException(response);
            }
            return (Object) response.body();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }
}
