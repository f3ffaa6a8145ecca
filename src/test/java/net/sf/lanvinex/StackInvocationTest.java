/*
 * Tests StackInvocation by running CharSequence.charAt(1) through interceptors to a target object,
 * checking their order, what each sees, how exceptions surface and what a repeated proceed does.
 */
package net.sf.lanvinex;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.aopalliance.intercept.MethodInterceptor;
import org.junit.Test;

public class StackInvocationTest {
    private Object run(Object endPoint, MethodInterceptor... interceptors) throws Throwable {
        MethodCall call = new MethodCall(CharSequence.class.getMethod("charAt", int.class), new Object[] {1});
        return new StackInvocation(Arrays.asList(interceptors), endPoint, call).proceed();
    }

    @Test
    public void runsChainInOrderThenEndPoint() throws Throwable {
        MethodInterceptor first = i -> "1" + i.proceed();
        MethodInterceptor second = i -> {
            assertEquals(CharSequence.class, i.getMethod().getDeclaringClass());
            assertEquals(String.class, ((WrappedMethodInvocation) i).getMethodImplementation().getDeclaringClass());
            assertEquals(1, i.getArguments()[0]);
            assertEquals("ab", i.getThis());
            return "2" + i.proceed();
        };
        // first wraps second, which wraps charAt(1) on "ab": 'b' becomes "2b", then "12b".
        assertEquals("12b", run("ab", first, second));
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void endPointExceptionIsNotWrapped() throws Throwable {
        // charAt(1) is out of range on the one-letter "a", and the test expects that exception
        // itself rather than InvocationTargetException.
        run("a");
    }

    @Test
    public void secondProceedDoesNotRestartChain() throws Throwable {
        MethodInterceptor twice = i -> "" + i.proceed() + i.proceed();
        MethodInterceptor once = i -> "x" + i.proceed();
        // The first proceed runs once and yields "xb", but the second skips once and reaches the
        // end point for "b", which gives "xbb".
        assertEquals("xbb", run("ab", twice, once));
    }

    @Test(expected = IllegalStateException.class)
    public void refusesEndPointWithoutMethod() throws Throwable {
        // A plain Object has no charAt method to implement the call, and the test expects
        // IllegalStateException.
        run(new Object());
    }
}
