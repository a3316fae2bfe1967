/*
 * Retrofit login call: posts the username and password as form fields to userLoginHandler with
 * no-store caching, and parses the reply as a BaseResp holding a RegisterBean.
 */
package cn.com.selledex.shoufubao.model;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ILoginService {
    @Headers("Cache-Control: no-store")
    @FormUrlEncoded
    @POST("userLoginHandler")
    Call<BaseResp<RegisterBean>> userLogin(@Field("username") String username, @Field("password") String password);
}
