/*
 * Reads a static field through reflection, lifting its access check first.
 */
package core.dispatch.util;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * Reads a static field of any visibility.
     */
    public static Object getStaticField(Class<?> clazz, String name) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works only for a static field; an instance field would throw
        // NullPointerException.
        return field.get(null);
    }
}
