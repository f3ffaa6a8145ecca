/*
 * Runs one intercepted call as a chain. Each proceed() hands control to the next interceptor from
 * one shared iterator, and once the interceptors run out it invokes the call on the end-point
 * object. The implementation method is resolved once, at construction, from the end point's
 * runtime class.
 */
package net.sf.lanvinex;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.Iterator;

import net.sf.lanvinex.internal.MethodFinder;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

class StackInvocation implements MethodInvocation, WrappedMethodInvocation {
    private final Iterator<MethodInterceptor> _iterator;
    private final Object _endPoint;
    private final MethodCall _call;
    private final Method _implementationMethod;
            
    public StackInvocation(Iterable<MethodInterceptor> interceptors, Object endPoint, MethodCall call) {
        _iterator = interceptors.iterator();
        _endPoint = endPoint;
        _call = call;
        _implementationMethod = lookupImplementation();        
    }
    
    
    /**
     * Matches the interface method against the end point's concrete class, so construction fails
     * with IllegalStateException when no match exists.
     */
    private Method lookupImplementation() {
        Class<? extends Object> implementationClass = _endPoint.getClass();
        Method interfaceMethod = _call.getMethod();
        Method method = MethodFinder.matchMethod(implementationClass, interfaceMethod);
        if (method == null) {
            throw new IllegalStateException("Cannot find method " + interfaceMethod + " on " + implementationClass);
        }
        return method;
    }

    public Method getMethod() {
        return _call.getMethod();
    }
    
    public Method getMethodDeclaration() {
        return _call.getMethod();
    }
    
    public Method getMethodImplementation() {
        return _implementationMethod;
    }

    public Object[] getArguments() {
        return _call.getArguments();
    }

    /**
     * Each call advances the shared iterator, so an interceptor that calls proceed() twice does
     * not restart the chain. Its second call goes to whatever the iterator has left, or straight
     * to the end point.
     */
    public Object proceed() throws Throwable {
        if (_iterator.hasNext()) {
            return _iterator.next().invoke(this);
        } else {
            return _call.invoke(_endPoint);
        }
    }

    public Object getThis() {
        return _endPoint;
    }

    public AccessibleObject getStaticPart() {
        return getMethod();
    }    
}
