/*
 * Holds a reflected method and its argument array, and replays that call on whatever target is
 * passed to invoke later.
 */
package net.sf.lanvinex;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodCall {
    private final Method _method;
    private final Object[] _arguments;

    public MethodCall(Method method, Object[] arguments) {
        _method = method;
        _arguments = arguments;
    }

    public Method getMethod() {
        return _method;
    }

    public Object[] getArguments() {
        return _arguments;
    }

    public Object invoke(Object target) throws Throwable {
        try {
            return _method.invoke(target, _arguments);
        } catch (InvocationTargetException e) {
            // Unwrapping the reflection wrapper lets callers catch the method's own exception,
            // such as StringIndexOutOfBoundsException, directly.
            throw e.getCause();
        }
    }
}
