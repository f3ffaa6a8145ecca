/*
 * Looks up the public method of a class that has the same name and parameter types as a given
 * method, and returns null instead of throwing when there is none.
 */
package net.sf.lanvinex.internal;

import java.lang.reflect.Method;

public class MethodFinder {
    public static Method matchMethod(Class<?> implementationClass, Method interfaceMethod) {
        try {
            // getMethod also searches inherited public methods, and the return type plays no part
            // in the match.
            return implementationClass.getMethod(interfaceMethod.getName(), interfaceMethod.getParameterTypes());
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
