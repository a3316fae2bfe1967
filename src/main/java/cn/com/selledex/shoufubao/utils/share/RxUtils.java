/*
 * Turns clicks on one or more views into an RxJava Observable that emits the clicked view.
 */
package cn.com.selledex.shoufubao.utils.share;

import android.view.View;

import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import rx.Observable;
import rx.Subscriber;

public class RxUtils {

    private static <T> void checkNoNull(T t) {
        if (t == null) {
            throw new NullPointerException("generic value here is null");
        }
    }

    /**
     * RxJava响应式编程，监听控件
     */
    public static Observable<View> clickView(View... views) {
        // Rejects only a null array; a null element fails later, at subscription, on
        // view.getContext().
        checkNoNull(views);
        return Observable.create(new ViewClickOnSubscribe(views));
    }

    private static class ViewClickOnSubscribe implements Observable.OnSubscribe<View> {
        private View[] views;

        public ViewClickOnSubscribe(View... views) {
            this.views = views;
        }

        /**
         * Each subscription installs a fresh listener on every view, replacing whatever listener
         * was there, including one from an earlier subscriber; the stream never completes, and
         * unsubscribing leaves the listeners attached.
         */
        @Override
        public void call(final Subscriber<? super View> subscriber) {
            for (View view : views) {
                View.OnClickListener listener = new BaseOnClickListener(view.getContext()) {
                    @Override
                    public void OnAnimClick(View v) {
                        // Checked on every click, so no events reach a subscriber after it
                        // unsubscribes.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(v);
                        }
                    }
                };
                view.setOnClickListener(listener);
            }
        }
    }
}
