/*
 * Retrofit asks this factory for a converter for each body type. It ignores the type and
 * annotations, so every request body is taken as a JSONObject and every response goes to a
 * JsonResponseBodyConverter.
 */
package cn.com.selledex.shoufubao.utils.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The converters of model/JsonRequest: a JSONObject goes out as the JSON body, and the answer is
 * read by JsonResponseBodyConverter.
 */
public final class JsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new converter and a new JSONObject for each method Retrofit sets up.
        return new JsonResponseBodyConverter<JSONObject>(new JSONObject());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<JSONObject, RequestBody>() {
            @Override
            public RequestBody convert(JSONObject value) {
                // Compact JSON text, encoded in the UTF-8 that the media type names; a null value
                // throws here.
                return RequestBody.create(JSON, value.toString());
            }
        };
    }
}
