/*
 * Pairs the method as declared with the method that implements it on a target's class.
 */
package net.sf.lanvinex;

import java.lang.reflect.Method;

public interface WrappedMethodInvocation {
    Method getMethodDeclaration();

    Method getMethodImplementation();
}
