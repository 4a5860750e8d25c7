package a8.soltebex.com.precommon.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    private static final Observable.Transformer ioTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            Observable observable = ((Observable) o).d(Schedulers.c())
                    .a(AndroidSchedulers.a());
            return observable;
        }
    };

    private static final Observable.Transformer computationTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            Observable observable = ((Observable) o).d(Schedulers.e())
                    .a(AndroidSchedulers.a());
            return observable;
        }
    };

    public static <T> Observable.Transformer<T, T> ioToMain() {
        return (Observable.Transformer<T, T>) ioTransformer;
    }

    public static <T> Observable.Transformer<T, T> computationToMain() {
        return (Observable.Transformer<T, T>) computationTransformer;
    }
}
