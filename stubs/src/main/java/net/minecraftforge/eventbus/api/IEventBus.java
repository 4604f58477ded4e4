// Forge stand-in: listeners by event type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        for (Method method : (target instanceof Class<?> c ? c : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.put(event -> {
                    try {
                        method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e);
                    }
                }, method.getParameterTypes()[0]);
            }
        }
    }

    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.put(event -> consumer.accept((T) event), TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()));
    }

    /**
     * Calls every listener whose type matches and always returns false, unlike Forge, which
     * returns whether the event was cancelled.
     */
    public boolean post(Event event) {
        new ArrayList<>(listeners.entrySet()).stream().filter(l -> l.getValue().isInstance(event)).forEach(l -> l.getKey().accept(event));
        return false;
    }
}
