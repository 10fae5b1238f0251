package gameplay.casinomobile.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide RxJava stream: whatever is sent reaches every current subscriber, on the sender's
 * thread. Nothing is replayed to later subscribers.
 */
public class RxBus {
    private static final Subject<Object, Object> bus =
            new SerializedSubject<>(PublishSubject.create());

    public static void send(Object o) {
        bus.onNext(o);
    }

    public static Observable<Object> toObservable() {
        return bus;
    }
}
