/*
 * A single Retrofit call posts a JSONObject body to androidEntry.action, with the tag sent as a
 * query parameter.
 */
package cn.com.selledex.shoufubao.model;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface JsonRequest {

    @POST("androidEntry.action")
    Call<JSONObject> request(@Body JSONObject json, @Query("tag") String tag);
}
