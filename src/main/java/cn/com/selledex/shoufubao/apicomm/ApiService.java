/*
 * Declares the Retrofit endpoint that submits the entry form as a multipart POST and emits the
 * parsed MchtAuthorInfo. Each map key names a part, and its RequestBody is that part's content.
 */
package cn.com.selledex.shoufubao.apicomm;

import cn.com.selledex.shoufubao.bean.MchtAuthorInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiService {

    /**
     * 填表入口
     */
    @POST("entryForm.action")
    @Multipart
    Observable<MchtAuthorInfo> getForm(@PartMap Map<String, RequestBody> map);
}
