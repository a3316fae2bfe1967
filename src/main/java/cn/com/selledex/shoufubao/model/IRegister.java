/*
 * Two Retrofit calls that both POST a caller-built body to entry.action with JSON content and
 * accept headers; they differ only in the type the reply is converted into.
 */
package cn.com.selledex.shoufubao.model;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IRegister {
    @POST("entry.action")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Call<RegisterBean> register(@Body RequestBody body);

    @POST("entry.action")
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    Call<JSONObject> createUser(@Body RequestBody body);
}
