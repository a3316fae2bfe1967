package cn.com.selledex.shoufubao.apicomm;

import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.model.JsonRequest;
import cn.com.selledex.shoufubao.utils.network.JsonConverterFactory;

import com.epay.impay.base.BuildTypesUtils;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The server's addresses, and the request of model/JsonRequest: the params go to the handler tag
 * at Contants.BASE_URL, and the answer reaches the subscriber on the main thread.
 */
public class Api {

    public static final String WEEKREPORT_URL = BuildTypesUtils.getWeekReportUrl();

    private static JsonRequest jsonRequest;

    private static synchronized JsonRequest getJsonRequest() {
        if (jsonRequest == null) {
            jsonRequest = new Retrofit.Builder()
                    .baseUrl(Contants.BASE_URL)
                    .addConverterFactory(new JsonConverterFactory())
                    .build()
                    .create(JsonRequest.class);
        }
        return jsonRequest;
    }

    /**
     * Sends the params, with the signed-in user's token, to the handler tag.
     */
    public static void request(final JSONObject params, final String tag, BaseSubscriber<JSONObject> subscriber) {
        try {
            params.put(Contants.TOKEN, SfbApplication.APP_INFO.getString(Contants.TOKEN, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable.fromCallable(new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                Response<JSONObject> response = getJsonRequest().request(params, tag).execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                return response.body();
            }
        }).compose(RxJavaUtils.<JSONObject>schedulerThread()).subscribe(subscriber);
    }
}
