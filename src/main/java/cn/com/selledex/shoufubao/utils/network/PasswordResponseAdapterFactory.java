/*
 * Lets Gson read a RegisterBean that arrives wrapped in a JSON array. The adapter opens the array,
 * reads the first element with Gson's usual RegisterBean adapter, skips the rest and closes the
 * array. Writing goes straight to that adapter, so it emits a bare object.
 */
package cn.com.selledex.shoufubao.utils.network;

import cn.com.selledex.shoufubao.model.RegisterBean;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapterFactory，读取数组包裹的RegisterBean
 */
public class PasswordResponseAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        if (type.getType() != RegisterBean.class)
            return null;

        // getDelegateAdapter skips this factory, so the delegate is Gson's normal RegisterBean
        // adapter rather than this one again, which would recurse.
        TypeAdapter<RegisterBean> delegate = gson.getDelegateAdapter(this,
            TypeToken.get(RegisterBean.class));

        return (TypeAdapter<T>) newPasswordResponseAdapter(delegate);
    }

    private TypeAdapter<RegisterBean> newPasswordResponseAdapter(final TypeAdapter<RegisterBean> delegate) {

        return new TypeAdapter<RegisterBean>() {
            public void write(JsonWriter out, RegisterBean value) throws IOException {
                delegate.write(out, value);
            }

            public RegisterBean read(JsonReader in) throws IOException {

                in.beginArray();
                RegisterBean response = delegate.read(in);
                // Elements after the first are skipped so that endArray meets the closing bracket;
                // e.g. [{...},{...}] yields the first bean only.
                while (in.hasNext()) {
                    in.skipValue();
                }
                in.endArray();

                return response;
            }
        };
    }

}
