/*
 * Carries a generic Map through a Parcel: writeToParcel writes it with Parcel.writeMap, and
 * CREATOR rebuilds it through the Parcel constructor, which reads the entries back into a fresh
 * HashMap using this class's class loader. Keys and values must be types that Parcel can write.
 */
package cn.com.selledex.shoufubao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.selledex.shoufubao.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class SerializMap<K, V> implements Parcelable {

    private Map<K, V> map = new HashMap<>();

    public SerializMap(Map<K, V> map) {
        this.map = map;
    }

    public Map<K, V> getMap() {
        return map;
    }

    public void setMap(Map<K, V> map) {
        this.map = map;
    }

    public SerializMap(Parcel parcel) {
        Logger.e("writeToParcel", "========" + parcel);
        // The field initializer has already run, so readMap adds entries into an empty HashMap
        // rather than a null reference.
        parcel.readMap(map, SerializMap.class.getClassLoader());
        Logger.e("writeToParcel", "========" + map);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(map);
    }


    public static final Parcelable.Creator<SerializMap> CREATOR = new Parcelable.Creator<SerializMap>() {
        @Override
        public SerializMap createFromParcel(Parcel source) {
            return new SerializMap(source);
        }

        @Override
        public SerializMap[] newArray(int size) {
            return new SerializMap[size];
        }
    };
}
