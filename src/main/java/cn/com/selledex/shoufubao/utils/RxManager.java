package cn.com.selledex.shoufubao.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Events between screens by name: a screen that picks a value posts it under a name, and the
 * screens that listen on that name (on) get it at once. A screen's listeners end with clear
 * (onDestroy).
 */
public class RxManager {

    /** The listeners of the whole app, by event name. */
    private static final Map<Object, List<Action1<Object>>> BUS = new HashMap<>();

    private final Map<Object, List<Action1<Object>>> mine = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> void on(String eventName, Action1<T> action) {
        synchronized (BUS) {
            add(BUS, eventName, (Action1<Object>) action);
            add(mine, eventName, (Action1<Object>) action);
        }
    }

    public void post(Object tag, Object content) {
        List<Action1<Object>> listeners;
        synchronized (BUS) {
            List<Action1<Object>> list = BUS.get(tag);
            listeners = list == null ? new ArrayList<Action1<Object>>() : new ArrayList<>(list);
        }
        for (Action1<Object> listener : listeners) {
            try {
                listener.call(content);
            } catch (ClassCastException e) {
                LogUtils.loge("RxManager " + tag + ": " + e);
            }
        }
    }

    public void clear() {
        synchronized (BUS) {
            for (Map.Entry<Object, List<Action1<Object>>> entry : mine.entrySet()) {
                List<Action1<Object>> list = BUS.get(entry.getKey());
                if (list != null) {
                    list.removeAll(entry.getValue());
                    if (list.isEmpty()) {
                        BUS.remove(entry.getKey());
                    }
                }
            }
            mine.clear();
        }
    }

    private static void add(Map<Object, List<Action1<Object>>> map, Object tag, Action1<Object> action) {
        List<Action1<Object>> list = map.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            map.put(tag, list);
        }
        list.add(action);
    }
}
