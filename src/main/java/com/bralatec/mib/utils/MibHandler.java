/*
 * Forwards each call on a proxy to a wrapped object, picking the target method by name and by the
 * runtime types of the arguments through ImplFactory.getMethod. When the options enable the debug
 * logger, each call gets a number, and its arguments, result or thrown exception are logged under
 * that number. Every line is tagged with the identity hash of the options' parent. The static
 * helpers write the same kind of tagged lines for code outside a proxy call.
 */
package com.bralatec.mib.utils;

import com.bralatec.mib.interfaces.ImplFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Класс для получения инстанса реализации интерфейса при вызовах
 */
public class MibHandler implements InvocationHandler {

  private final Object impl;
  private final Options options;

  /**
   * Конструктор
   *
   * @param impl Указатель на вызываемый объект
   * @param options Опции
   */
  public MibHandler(Object impl, Options options) {
    this.impl = impl;
    this.options = options;
  }

  /**
   * Получить внутренний объект
   *
   * @return внутренний объект
   */
  public Object getImpl() {
    return impl;
  }

  /**
   * Инвок
   *
   * @param proxy Заменяемый объект
   * @param meth Вызываемый метод
   * @param args Значения принимаемых параметров
   * @return результат
   * @throws Throwable Исключение
   */
  @Override
  public Object invoke(Object proxy, Method meth, Object[] args) throws Throwable {
    Method myMethod = null;
    
    // Proxy arguments backed by a MibHandler are unwrapped to their impl, both to pick the method
    // and to invoke it, so a parameter typed as an impl class gets one.
    Object[] impls = new Object[args == null? 0: args.length];
    for (int i = 0; i < impls.length; i++) {
      impls[i] = args[i];
      if (args[i] instanceof Proxy) {
        InvocationHandler ih = Proxy.getInvocationHandler(args[i]);
        if (ih instanceof MibHandler) {
          impls[i] = ((MibHandler) ih).impl;
        }
      }
    }
    try {
      // Any lookup failure becomes a RuntimeException that carries only the method name, without
      // the cause.
      myMethod = ImplFactory.getMethod(impl.getClass(), meth.getName(), impls);
    } catch (Exception e) {
      throw new RuntimeException("Method " + meth.getName() + " not implemented");
    }
    // Stays 0 when debugging is off; since call numbers start at 1, l > 0 tells exactly whether
    // debugInvoke ran.
    long l  = 0;
    if (options.isDebugLoggerUsed()){
      // The original arguments are logged, not the unwrapped ones.
      l = debugInvoke(myMethod, args);
    }
    try {
      Object result = myMethod.invoke(impl, impls);
      if (l > 0){
        debugResult(myMethod, result, l);
      }
      return result;
    } catch (InvocationTargetException e) {
      if (l > 0){
        debugException(myMethod, e.getTargetException(), l);
      }
      // The wrapped exception is unwrapped so the caller sees what the implementation threw, not
      // InvocationTargetException.
      throw e.getTargetException();
    }
  }
  
  /**
   * getAndIncrement gives each concurrent call on this handler its own number.
   */
  private AtomicInteger invokerCounter = new AtomicInteger(1);
  
  private String getOptionsHash(){
    return getOptionsHash(options);
  }
  
  private static String getOptionsHash(Options o){
    // Handlers whose options share one parent print the same tag, so their lines can be grouped.
    return Long.toHexString(System.identityHashCode(o.getParent()));
  }
  
  private long debugInvoke(Method myMethod, Object[] args){
    // Each argument goes on its own tab-indented line, and the whole message is logged at FINEST.
    String invoke = "\n[" + getOptionsHash() + "] Execute method " + impl.getClass().getName()+ "." + myMethod.getName() + "(\n";
      if (args != null){
        for (int i = 0; i < args.length; i++){
          invoke += "\t" + String.valueOf(args[i]);
          if (i == args.length - 1){
            invoke += "\n";
          }
        }
      }
      long result = invokerCounter.getAndIncrement();
      invoke += "), invoke N: " + String.valueOf(result);
      options.getLogger().finest(invoke);
    return result;
  }
  
  private void debugResult(Method myMethod, Object result, long invokeCount){
    String invoke = "\n[" + getOptionsHash() + "] Execute method " + impl.getClass().getName()+ "." + myMethod.getName() + " ok, invoke N: " + String.valueOf(invokeCount);
      invoke += "\n\tResult is: " + String.valueOf(result);
      options.getLogger().finest(invoke);
  }
  
  private void debugException(Method myMethod, Throwable targetException, long invokeCount){
    // Failures are logged at SEVERE with the message and every stack frame, one per line.
    String invoke = "\n[" + getOptionsHash() + "] Execute method " + impl.getClass().getName()+ "." + myMethod.getName() + " terminated, invoke N: " + String.valueOf(invokeCount);
      invoke += "\n\tException is: " + targetException.getMessage();
      StackTraceElement[] stes = targetException.getStackTrace();
      for (StackTraceElement ste: stes){
        invoke += "\n\t"+ste.toString();
      }
      options.getLogger().severe(invoke);    
  }
  
  public static void debugText(Options o, Class<?> cl, String methodName, String message) {
    // Nothing is built when the debug logger is off; messages go out at FINER.
    if (o.isDebugLoggerUsed()) {
      String invoke = "\n["+getOptionsHash(o)+"] Message in method " + cl.getName() + "." + methodName + " is:\n\t" + message;
      o.getLogger().finer(invoke);
    }    
  }  
  
  /**
   * Same format as the instance version but without a call number, for exceptions caught outside a
   * proxy call.
   */
  public static void debugException(Options o, Class<?> cl, String methodName, Throwable targetException){
    if (o.isDebugLoggerUsed()){
      String invoke = "\n["+getOptionsHash(o)+"] Execute method " + cl.getName()+ "." + methodName + " terminated";
      invoke += "\n\tException is: " + targetException.getMessage();
      StackTraceElement[] stes = targetException.getStackTrace();
      for (StackTraceElement ste: stes){
        invoke += "\n\t" + ste.toString();
      }
      o.getLogger().severe(invoke);    
    }
  }
}
