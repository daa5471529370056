package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: post hands an event, on the posting thread, to every registered public
 * one-argument @EventSubscribe method whose parameter type accepts it (supertypes included).
 */
public class Cache {
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public Cache(CacheConfig config) {
    }

    public void register(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventSubscribe.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Handler(subscriber, method));
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Handler handler : handlers) {
            if (handler.subscriber == subscriber) {
                handlers.remove(handler);
            }
        }
    }

    public void post(Object event) {
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.subscriber, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** Same as register. */
    public void a(Object subscriber) {
        register(subscriber);
    }

    /** Same as unregister. */
    public void b(Object subscriber) {
        unregister(subscriber);
    }

    private static class Handler {
        final Object subscriber;
        final Method method;

        Handler(Object subscriber, Method method) {
            this.subscriber = subscriber;
            this.method = method;
        }
    }
}
