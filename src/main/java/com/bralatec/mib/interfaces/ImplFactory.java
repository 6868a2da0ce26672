package com.bralatec.mib.interfaces;

import com.bralatec.mib.impl.ClassDescriptorImpl;
import com.bralatec.mib.impl.InstanceDescriptorImpl;
import com.bralatec.mib.impl.ItemImpl;
import com.bralatec.mib.impl.MibDescriptorImpl;
import com.bralatec.mib.utils.Options;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Так как в каждом окружении существуют свои особенности и тонкости - это фабрика именно этого окружения.
 * Если вы делаете другую реализацию MIB_SDK вам нужно создать и свою фабрику или переопределить эту.
 *
 */
public class ImplFactory {
	
	/**
	 * The handler is loaded by name, so this class compiles without MibHandler, and a missing
	 * class shows up only when a proxy is created.
	 */
	private static final String MIB_HANDLER = "com.bralatec.mib.utils.MibHandler"; ///< полное Имя MibHandler класса
	private static final String CLASS_DESCRIPTOR = "com.bralatec.mib.impl.ClassDescriptorImpl"; ///< полное Имя ClassDescriptorImpl класса
	private static final String INSTANCE_DESCRIPTOR = "com.bralatec.mib.impl.InstanceDescriptorImpl"; ///< полное Имя InstanceDescriptorImpl класса
	private static final String MIB_DESCRIPTOR = "com.bralatec.mib.impl.MibDescriptorImpl"; ///< полное Имя MibDescriptorImpl класса
	private static final String ITEM = "com.bralatec.mib.impl.ItemImpl"; ///< полное Имя ItemImpl класса
	
	/**
	 * Volatile, so a switch made in one thread is seen by the factories in others.
	 */
	private static volatile boolean isProxy = false;
	
	public static void setDebug(boolean debug) {
		isProxy = debug;
	}
	
	public static boolean isDebug() {
		return isProxy;
	}

	
	/**
	 * данная функция создает динамическую прокси 
	 * @param impl - объект для которого создается прокси
	 * @param o - опции
	 * @param intf - интерфейсы которые исполняет прокси
	 * @return - прокси или сам impl, если опции не заданы
	 */
	public static Object createProxy(Object impl, Options o, Class<?>... intf) {
		// When options are null, the object is returned unwrapped even in debug mode.
		if (o == null) return impl;
		try {
			// The handler needs a public constructor (Object, Options); any reflective failure is
			// wrapped in a RuntimeException.
			Class<?> cl = Class.forName(MIB_HANDLER);
			Constructor<?> c = cl.getConstructor(Object.class, Options.class);
			InvocationHandler ih = (InvocationHandler)c.newInstance(impl, o);
			// The proxy implements only the listed interfaces, so callers may cast it only to
			// those, never to the implementation class.
			return Proxy.newProxyInstance(impl.getClass().getClassLoader(), intf, ih);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
	
	/**
	 * Список примитивных типов и их оберток
	 */
	private final static Class<?>[][] primitives = {
		{Boolean.class,   Character.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class }, 
		{Boolean.TYPE, Character.TYPE,     Byte.TYPE,  Short.TYPE,  Integer.TYPE,  Long.TYPE,  Float.TYPE,  Double.TYPE}
	};
	
	/**
	 * Проверка на соответствие примитивного типа и его обертки
	 * @param declaration
	 * @param implementation
	 * @return true - если один класс примитив, а другой его обертка
	 */
	private static boolean checkPrimitives(Class<?> declaration, Class<?> implementation) {
		for (int i = 0; i < primitives[0].length; i++) {
			// Matches only the exact primitive and its wrapper; widening such as int to long does
			// not count.
			if ((primitives[0][i].equals(declaration) && primitives[1][i].equals(implementation)) ||
			    (primitives[1][i].equals(declaration) && primitives[0][i].equals(implementation))) 
				return true;
		}
		return false;
	}
	/**
	 * Проверяет возможно ли привести 2 класа
	 * @param declaration - класс на который приводим
	 * @param implementation - класс который приводим
	 * @return true - да возможно
	 */
	private static boolean checkInClass(Class<?> declaration, Class<?> implementation) {
		// A null implementation is accepted as a match.
		if (implementation == null) return true;
		if (declaration.equals(implementation)) return true;
		if (checkPrimitives(declaration, implementation)) return true;
		// Walks superclasses and interfaces recursively, so an argument matches any supertype it
		// declares.
		if (implementation.getSuperclass() != null) 
			if (checkInClass(declaration, implementation.getSuperclass())) return true;
		Class<?>[] cls = implementation.getInterfaces();
		for (Class<?> c : cls)
			if (checkInClass(declaration, c)) return true;
		// Also treats public member classes of the argument type as matches, which goes beyond
		// ordinary assignability.
		cls = implementation.getClasses();
		for (Class<?> c : cls)
			if (checkInClass(declaration, c)) return true;
		return false;
	}
	
	/**
	 * Проверяет сигнатуру параметров
	 * @param methodParameters параметры метода
	 * @param parameters передаваемые параметры
	 * @return true - если параметры могут быть приведены к аргументам функции
	 */
	public static boolean checkParameters(Class<?>[] methodParameters, Object... parameters) {
		// Null arrays are handled only when both are empty; a null on just one side throws
		// NullPointerException on the next line.
		if ((parameters == null || parameters.length == 0) && 
			(methodParameters == null || methodParameters.length == 0)) return true;
		if (parameters.length != methodParameters.length) return false;
		for (int i = 0; i < methodParameters.length; i++) {
			// A null argument matches any parameter, including a primitive one.
			boolean find = parameters[i] == null ? true : checkInClass(methodParameters[i], parameters[i].getClass());
			if (!find) return false;
		}
		return true;
	}
	
	/**
	 * Конструктор к которому возможно привести переданные параметры
	 * @param cl - класс
	 * @param parameters - параметры конструктора
	 * @return - Constructor
	 * @throws Exception - если не нашли
	 */
	public static Constructor<?> getConstructor(Class<?> cl, Object... parameters) throws Exception {
		Constructor<?> res = null;
		Constructor<?>[] cs = cl.getConstructors();
		// Takes the first match in the order returned by reflection, which is unspecified, so
		// overloads that accept the same arguments may resolve differently.
		for (Constructor<?> c: cs) {
			if (ImplFactory.checkParameters(c.getParameterTypes(), parameters)) {
				res = c;
				break;
			}
		}
		if (res == null) throw new RuntimeException("Constructor of class "+cl.getName()+" not implemented");
		return res;
	}

	/**
	 * метод который возможно вызывать с переданными параметрами
	 * @param cl - класс
	 * @param name - название метода
	 * @param parameters - параметры метода
	 * @return - Method
	 * @throws Exception - если не нашли метод такой
	 */
	public static Method getMethod(Class<?> cl, String name, Object... parameters) throws Exception {
		Method res = null;
		Method[] ms = cl.getMethods();
		for (Method m: ms) {
			// Only public methods, inherited ones included, are searched; as with constructors,
			// the first match wins.
			if (name.equals(m.getName()) && ImplFactory.checkParameters(m.getParameterTypes(), parameters)) {
				res = m;
				break;
			}
		}
		if (res == null) throw new RuntimeException("Method "+name+" not implemented");
		return res;
	}

	
	/**
	 * Фабрика для ClassDescriptor
	 * @param handle - их handle
	 * @param o - опции
	 * @return ClassDescriptor
	 */
	public static ClassDescriptor createClassDescriptor(long handle, Options o) {
		ClassDescriptor res = new ClassDescriptorImpl(handle);
		// The proxy is added only in debug mode and only when options are given; otherwise the
		// plain object is returned.
		if (isDebug()) res = (ClassDescriptor)ImplFactory.createProxy(res, o, ClassDescriptor.class);
		return res;
	}
	
	/**
	 * Фабрика для InstanceDescriptor
	 * @param handle
	 * @param o
	 * @return InstanceDescriptor
	 */
	public static InstanceDescriptor createInstanceDescriptor(long handle, Options o) {
		InstanceDescriptor res = new InstanceDescriptorImpl(handle);
		if (isDebug()) res = (InstanceDescriptor)ImplFactory.createProxy(res, o, InstanceDescriptor.class);
		return res;
	}

	/**
	 * Фабрика для InstanceDescriptor
	 * @param cd
	 * @param o
	 * @param handle
	 * @return InstanceDescriptor
	 */
	public static InstanceDescriptor createInstanceDescriptor(ClassDescriptor cd, Options o, long handle) {
		InstanceDescriptor res = new InstanceDescriptorImpl(cd, handle);
		if (isDebug()) res = (InstanceDescriptor)ImplFactory.createProxy(res, o, InstanceDescriptor.class);
		return res;
	}
	
	/**
	 * Фабрика для MibDescriptor
	 * @param o
	 * @return MibDescriptor
	 */
	public static MibDescriptor createMibDescriptor(Options o) {
		MibDescriptor res = new MibDescriptorImpl();
		if (isDebug()) res = (MibDescriptor)ImplFactory.createProxy(res, o, MibDescriptor.class);
		return res;
	}
	

	/**
	 * Фабрика для Item
	 * @param name
	 * @param o
	 * @param type
	 * @param size
	 * @param data
	 * @return Item
	 */
	public static Item createItem(String name, Options o, int type, int size, byte[] data) {
		// The data array is passed through as given.
		Item res = new ItemImpl(name, type, size, data);
		if (isDebug()) res = (Item)ImplFactory.createProxy(res, o, Item.class);
		return res;
	}
}
