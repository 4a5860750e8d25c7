/*
 * Supplies RxJava 1 transformers for compose that choose where an Observable's work runs and where
 * its items are delivered. The two shared instances are raw types cast to the caller's type. This
 * works because they change only schedulers, never item types.
 */
package a8.soltebex.com.precommon.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Subscribes on a fresh thread for each subscription and delivers on the Android main thread.
     * applySchedulers returns this instance.
     */
    private static final Observable.Transformer ioTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            Observable observable = ((Observable) o).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
            return observable;
        }
    };

    /**
     * Runs upstream work on the io pool and delivers on the main thread. computationToMain returns
     * this instance.
     */
    private static final Observable.Transformer computationTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            Observable observable = ((Observable) o).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return observable;
        }
    };

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) ioTransformer;
    }

    public static <T> Observable.Transformer<T, T> computationToMain() {
        return (Observable.Transformer<T, T>) computationTransformer;
    }

    /**
     * Subscribes and observes on the io scheduler, for a step whose result is switched to the main
     * thread further on.
     */
    public static <T> Observable.Transformer<T, T> ioIo() {
        // Creates a new transformer on each call. Work and delivery both stay on io threads, so
        // subscribers must not touch views directly.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            }
        };
    }
}
