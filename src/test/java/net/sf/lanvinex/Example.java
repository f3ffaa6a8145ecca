/*
 * Calls CharSequence.length on each command-line word through two interceptors, one printing the
 * implementing method and target and one doubling the result.
 */
package net.sf.lanvinex;

import java.util.Arrays;

import org.aopalliance.intercept.MethodInterceptor;

public class Example {
    public static void main(String[] args) throws Throwable {
        MethodInterceptor show = invocation -> {
            System.out.println(((WrappedMethodInvocation) invocation).getMethodImplementation() + " on " + invocation.getThis());
            return invocation.proceed();
        };
        // Unboxes the Integer that length returns and doubles it, so for "abc" the value 3 becomes
        // 6 and 6 is printed.
        MethodInterceptor doubling = invocation -> 2 * (Integer) invocation.proceed();
        MethodCall call = new MethodCall(CharSequence.class.getMethod("length"), new Object[0]);
        for (String word : args) {
            System.out.println(new StackInvocation(Arrays.asList(show, doubling), word, call).proceed());
        }
    }
}
