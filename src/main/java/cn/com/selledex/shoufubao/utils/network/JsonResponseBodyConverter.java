package cn.com.selledex.shoufubao.utils.network;

import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.encrypt.PublicKeySecurityUtil;

import com.ijiami.JMEncryptBoxByRandom;

import java.io.BufferedReader;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

/**
 * Turns an encrypted response body into a JSONObject, which is then cast unchecked to T.
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private String TAG = "JsonResponseBodyConverter";

    private JSONObject jsonObject;

    JsonResponseBodyConverter(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * On failure the trace is printed and an IOException is thrown, so the call fails rather than
     * answering with the field (the object from the constructor or the last successful parse).
     */
    @Override public T convert(ResponseBody value) throws IOException {
        BufferedReader br = new BufferedReader(value.charStream());
        StringBuffer sBuffer = new StringBuffer();
        String str;
        try {
            while ((str=br.readLine()) != null) {
                sBuffer.append(str);
            }
        } finally {
            value.close();
        }
        // Line breaks and all double quotes are dropped, so a body sent as a quoted string reaches
        // the decoder bare.
        String data = sBuffer.toString().replace("\"", "");
        // Retrofit shares one converter between the calls of a method, so each call returns its
        // own answer rather than the field, which a call on another thread may set meanwhile.
        JSONObject answer = jsonObject;
        try {
            String reqMsg = JMEncryptBoxByRandom.decryptFromBase64(data);
            data = PublicKeySecurityUtil.decript(reqMsg);
            answer = new JSONObject(data);
            jsonObject = answer;
            LogUtils.logd("response数据--》爱加密解密后@data="+answer);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
        return (T) answer;
    }
}
