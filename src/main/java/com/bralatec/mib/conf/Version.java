package com.bralatec.mib.conf;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Класс в котором записана информация о спецификации и имплементации MIB_SDK.
 * Для этого мы пытаемся вытащить информацию о jar из которого сам загружен.
 */
public final class Version {
	/**
	 * The class does not implement Serializable, so this field has no effect on serialization.
	 */
	private static final long serialVersionUID = 764259624562923L;
	
	/**
	 * These defaults survive only if the class has no resource URL or the manifest cannot be read;
	 * a manifest that lacks an attribute sets the field to null instead.
	 */
	private String      implName = "Undefinded";
	private String      specName = "Undefinded";
	private String   implVendor  = "Undefinded";
	private String   specVendor  = "Undefinded";
	/**
	 * Four elements each, as getVersion gives, so every getter has its part.
	 */
	private int[]       specVer  = {1, 0, 0, 0};
	private int[]       implVer  = {1, 0, 0, 0};
	
	private int[] getVersion(String version) {
		List<Integer> res = new ArrayList<Integer>();
		// A missing attribute reads as a version with no parts.
		String ver = version == null ? "" : version;
		while (ver.length() > 0) {
			// A leading dot (index 0) is not treated as a separator, so ".5" is read whole as one
			// part.
			if (ver.indexOf(".") > 0) {
				res.add(getPart(ver.substring(0, ver.indexOf("."))));
				ver = ver.substring(ver.indexOf(".")+1);
			} else {
				res.add(getPart(ver));
				ver = "";
			}
		}
		// At least four parts, the missing ones 0, so "1.2" gives 1.2.0.0.
		int[] result = new int[Math.max(res.size(), 4)];
		for (int i = 0; i < res.size(); i++) result[i] = res.get(i).intValue();
		return result;
	}

	/**
	 * The leading digits of a version part, or 0 where it has none, so "3-SNAPSHOT" gives 3.
	 */
	private static int getPart(String part) {
		String digits = part.replaceFirst("\\D.*", "");
		return digits.length() > 0 ? Integer.parseInt(digits) : 0;
	}
	
	/**
	 * Дергаем информацию о спецификации и имплементации
	 */
	protected void init() {
		// The fully qualified name is used only for its length, so the package path plus file name
		// can be cut off the end of the resource URL.
		String className = getClass().getName()+".class"; //полное имя класса + .class
		String simpleName = getClass().getSimpleName()+".class"; //простое имя + .class
		String webinfConst = "WEB-INF/classes/"; //строковая константа пути, откуда запускается класс в веб-приложении
		// The simple name resolves next to this class, so the URL ends with the package path, for
		// example ".../com/bralatec/mib/conf/Version.class".
		URL url = getClass().getResource(simpleName);
		if (url != null) {
			String classPath = url.toString();
			// Cutting the qualified name's length from the end leaves the jar or classes root, for
			// example "jar:file:x.jar!/".
			int cutPos          = classPath.length() - className.length();       //вычисляем позицию в которой должны найти класс в URL
			// Under WEB-INF/classes the cut also removes that segment, so the manifest is looked
			// up at the web application root.
			if (classPath.indexOf(webinfConst) > 0) { //класс загружен из WEB-INF/classes
				cutPos -= webinfConst.length();       //отступаем к корню веб-приложения
			}
			String manifestPath = classPath.substring(0, cutPos)+"META-INF/MANIFEST.MF"; //формируем путь к MANIFEST.MF
			try (InputStream in = new URL(manifestPath).openStream()) {
				Manifest manifest = new Manifest(in); //чтение MANIFEST.MF
				Attributes att = manifest.getMainAttributes(); //получения атрибутов MANIFEST.MF
				if (att != null) {
					specName   = att.getValue("Specification-Title");
					specVendor = att.getValue("Specification-Vendor");
					specVer    = getVersion(att.getValue("Specification-Version"));
					implName   = att.getValue("Implementation-Title");
					implVendor = att.getValue("Implementation-Vendor");
					implVer    = getVersion(att.getValue("Implementation-Version"));
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Конструктор - только инициализирует поля данными из MANIFEST.MF
	 */
	public Version() {
		// Calls the overridable init from the constructor, so a subclass override runs before that
		// subclass's own fields are initialised.
		init();
	}
	
	/**
	 * Название спецификации
	 * @return значение атрибута Specification-Title
	 */
	public String getSpecName() {
		return specName;
	}
	
	/**
	 * Автор спецификации
	 * @return значение атрибута Specification-Vendor
	 */
	public String getSpecVendor() {
		return specVendor;
	}
	
	/**
	 * Основная версия спецификации
	 * @return первая цифра атрибута Specification-Version
	 */
	public int getSpecMain() {
		return specVer[0];
	}

	/**
	 * Второстепенная версия спецификации
	 * @return вторая цифра атрибута Specification-Version
	 */
	public int getSpecMajor() {
		return specVer[1];
	}

	/**
	 * Незначительная версия спецификации
	 * @return третья цифра атрибута Specification-Version
	 */
	public int getSpecMinor() {
		return specVer[2];
	}
	
	/**
	 * Build версия спецификации
	 * @return четвертая цифра атрибута Specification-Version
	 */
	public int getSpecBuild() {
		return specVer[3];
	}

	/**
	 * полная версия спецификации
	 * @return строка-версия атрибута Specification-Version
	 */
	public String getSpecVersionStr() {
		return new StringBuilder(16).append(specVer[0]).append(".").append(specVer[1]).append(".").append(specVer[2]).append(".").append(specVer[3]).toString();
	}

	/**
	 * Название имплементации
	 * @return значение атрибута Implementation-Title
	 */
	public String getImplName() {
		return implName;
	}
	
	/**
	 * Автор имплементации
	 * @return значение атрибута Implementation-Vendor
	 */
	public String getImplVendor() {
		return implVendor;
	}

	/**
	 * Основная версия имплементации
	 * @return первая цифра атрибута Implementation-Version
	 */
	public int getImplMain() {
		return implVer[0];
	}
	
	/**
	 * Второстепенная версия имплементации
	 * @return вторая цифра атрибута Implementation-Version
	 */
	public int getImplMajor() {
		return implVer[1];
	}
	
	/**
	 * Незначительная версия имплементации
	 * @return третья цифра атрибута Implementation-Version
	 */
	public int getImplMinor() {
		return implVer[2];
	}

	/**
	 * Build версия имплементации
	 * @return четвертая цифра атрибута Implementation-Version
	 */
	public int getImplBuild() {
		return implVer[3];
	}

	/**
	 * полная версия имплементации
	 * @return строка-версия атрибута Implementation-Version
	 */
	public String getImplVersionStr() {
		return new StringBuilder(16).append(implVer[0]).append(".").append(implVer[1]).append(".").append(implVer[2]).append(".").append(implVer[3]).toString();
	}

}
