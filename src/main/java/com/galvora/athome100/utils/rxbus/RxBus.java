package com.galvora.athome100.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus over one Subject. Each event is posted with a code; subscribers receive the events of
 * one code and type posted after they subscribed.
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    private final Subject<Object> bus;

    private RxBus() {
        bus = PublishSubject.create().toSerialized();
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void postWithCode(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    public <T> Observable<T> toObservableWithCode(int code, Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(message -> message.code == code && eventType.isInstance(message.object))
                .map(message -> eventType.cast(message.object));
    }

    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
