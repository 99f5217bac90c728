// Stand-in for the JavaObject library: calls methods by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The module's current activity, or its context when it has none. */
    public void InitializeContext(BA ba) {
        setObject(ba.uiContext());
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), a)) {
                try {
                    return m.invoke(o instanceof Class ? null : o, a);
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
            }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            if (args[i] != null && !t.isInstance(args[i])) return false;
        }
        return true;
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(name, args));
        return j;
    }

    /** An implementation of the interface whose calls raise <eventName>_event(method, args) on the main thread. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        int dot = interfaceName.lastIndexOf('.');
        // The last dot always turns into '$', so a top-level name such as java.lang.Runnable ends
        // in ClassNotFoundException here, unlike JavaObject, which takes top-level and nested
        // interface names alike.
        Class<?> i = Class.forName(interfaceName.substring(0, dot) + "$" + interfaceName.substring(dot + 1));
        return Proxy.newProxyInstance(i.getClassLoader(), new Class<?>[] {i}, (proxy, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : eventName;
            ba.raiseEventFromUI(proxy, eventName + "_event", m.getName(), a);
            return defaultReturn;
        });
    }
}
