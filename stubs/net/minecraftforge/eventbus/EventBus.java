// Stand-in for Forge's EventBus implementation (net.minecraftforge.eventbus): reflective, priority-ordered dispatch.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /**
     * eventType null: the type of a lambda listener is not known; it is learnt on dispatch from the
     * ClassCastException its own bridge method throws, and remembered per event class.
     */
    private record Listener(Object owner, Class<?> eventType, Type genericFilter, EventPriority priority,
                            boolean receiveCanceled, Consumer<Event> action, Map<Class<?>, Boolean> accepts) {
        /** Whether it takes events of this class at all (lambda listeners of unknown type are kept: see wants). */
        boolean takes(Class<?> eventClass) {
            return eventType == null || eventType.isAssignableFrom(eventClass);
        }

        /** For an event of a class it takes: the generic filter, and what a lambda listener has shown it accepts. */
        boolean wants(Event event) {
            if (genericFilter != null && !(event instanceof GenericEvent<?> g && genericFilter.equals(g.getGenericType())))
                return false;
            return eventType != null || accepts.getOrDefault(event.getClass(), true);
        }
    }

    private final String name;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** The listeners that take each posted event class, in dispatch order; cleared when the listeners change. */
    private final Map<Class<?>, List<Listener>> byClass = new ConcurrentHashMap<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null && c != Object.class; c = statics ? null : c.getSuperclass()) {
            // Unlike Forge's EventBus, which only picks up public methods, this stub also
            // registers non-public @SubscribeEvent methods and makes them accessible.
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Bad @SubscribeEvent method " + m + " on bus " + name);
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                Consumer<Event> action = e -> {
                    try {
                        m.invoke(receiver, e);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                    } catch (IllegalAccessException ex) {
                        throw new IllegalStateException(ex);
                    }
                };
                Type generic = null;
                if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p
                        && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    Type arg = p.getActualTypeArguments()[0];
                    generic = arg instanceof ParameterizedType pa ? pa.getRawType() : arg instanceof Class<?> ? arg : null;
                }
                add(new Listener(target, m.getParameterTypes()[0], generic, sub.priority(), sub.receiveCanceled(), action, null));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Event> void addLambda(EventPriority priority, Consumer<T> consumer) {
        // Forge's EventBus works out a lambda listener's event type when it is added, but this
        // stub leaves it unknown. The lambda is then called for every posted event class until its
        // cast throws, and post records the outcome per class.
        add(new Listener(consumer, null, null, priority, false, (Consumer<Event>) consumer, new ConcurrentHashMap<>()));
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addLambda(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addLambda(priority, consumer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(consumer, eventType, null, priority, receiveCanceled, (Consumer<Event>) consumer, null));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClass, Consumer<T> consumer) {
        add(new Listener(consumer, GenericEvent.class, genericClass, EventPriority.NORMAL, false, (Consumer<Event>) (Consumer<?>) consumer, null));
    }

    private synchronized void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority().compareTo(l.priority()) <= 0) i++;
        listeners.add(i, l);
        byClass.clear();
    }

    @Override
    public void unregister(Object target) {
        listeners.removeIf(l -> l.owner() == target);
        byClass.clear();
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : byClass.computeIfAbsent(event.getClass(), c -> listeners.stream().filter(l -> l.takes(c)).toList())) {
            if (!l.wants(event) || (event.isCanceled() && !l.receiveCanceled())) continue;
            if (l.eventType() != null) {
                l.action().accept(event);
                continue;
            }
            try {
                l.action().accept(event);
                l.accepts().putIfAbsent(event.getClass(), true);
            } catch (ClassCastException ex) {
                if (!fromLambdaBridge(ex)) throw ex;
                l.accepts().put(event.getClass(), false);
            }
        }
        return event.isCanceled();
    }

    /** The cast in a lambda's bridge sits in a hidden frame, so the first visible frame is post itself. */
    private static boolean fromLambdaBridge(ClassCastException ex) {
        StackTraceElement[] st = ex.getStackTrace();
        return st.length > 0 && (st[0].getClassName().contains("$$Lambda")
                || (st[0].getClassName().equals(EventBus.class.getName()) && st[0].getMethodName().equals("post")));
    }

    @Override
    public String toString() {
        return "EventBus[" + name + "]";
    }
}
