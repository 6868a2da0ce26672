/*
 * Reads the specification and implementation title, vendor and version from the manifest of the
 * archive that holds this class, once, into the shared instance ver. Versions are split into at
 * least four numeric parts. If the manifest cannot be opened or parsed, the defaults remain.
 */
package com.bralatec.mib.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public final class Version {

	public static final int CLIENT_VERSION = 1;
	public static final int IPC_VERSION_MIB_SDK_SITE = 8;
    /**
     * Режим обмена данными между системой и средой исполнения (архитектура процессора)
     */
    public static final int MIB_BIGENDIAN = 0x00;
    /**
     * Same 1 that Options stores for a little-endian host.
     */
    public static final int MIB_LITTLEENDIAN = 0x01;
	
	/**
	 * Built when the class loads, so the manifest is read then.
	 */
	public final static Version ver = new Version();
	
	private String implName = "Undefinded", specName = "Undefinded";
	private String implVendor = "Undefinded", specVendor = "Undefinded";
	
	private int[] specVer = {1, 0, 0, 0};
	private int[] implVer = {1, 0, 0, 0};
	
	private int[] getVersion(String version){
		ArrayList<Integer> res = new ArrayList<Integer>();
		// A missing attribute reads as a version with no parts.
		String vers = version == null ? "" : version;
		while (vers.length() > 0){
			if (vers.indexOf(".") > 0){
				res.add(getPart(vers.substring(0,vers.indexOf("."))));
				vers = vers.substring(vers.indexOf(".")+1);
			}
			else{
				res.add(getPart(vers));
				vers = "";
			}
		}
		// At least four parts, the missing ones 0, so "1.2" gives 1.2.0.0.
		int[] result = new int[Math.max(res.size(), 4)];
		for (int i = 0; i < res.size(); i++)
			result[i] = res.get(i);
		return result;
	}
	
	/**
	 * The leading digits of a version part, or 0 where it has none, so "3-SNAPSHOT" gives 3.
	 */
	private static int getPart(String part){
		String digits = part.replaceFirst("\\D.*", "");
		return digits.length() > 0 ? Integer.parseInt(digits) : 0;
	}
	
	/**
	 * Finds the manifest by cutting the class's own path off its resource URL. For example,
	 * jar:file:/a.jar!/com/bralatec/mib/utils/Version.class becomes
	 * jar:file:/a.jar!/META-INF/MANIFEST.MF.
	 */
	protected void init(){
		String className = this.getClass().getName() + ".class";
		String simpleName = this.getClass().getSimpleName() + ".class";
		String webinfConst = "WEB-INF/classes/";
		URL url = this.getClass().getResource(simpleName);
		if (url != null){
			String classPath = url.toString();
			// The dotted class name has the same length as its slash-separated resource path, so
			// this cuts exactly the class's path off the URL.
			int cutPos = classPath.length()-className.length();
			// A web application's classes sit under WEB-INF/classes/, with the manifest in the
			// application root, so file:/app/WEB-INF/classes/com/bralatec/mib/utils/Version.class
			// leads to file:/app/META-INF/MANIFEST.MF.
			if (classPath.indexOf(webinfConst) > 0)
				cutPos -= webinfConst.length();
			String manifestPath = classPath.substring(0, cutPos);
			manifestPath += "META-INF/MANIFEST.MF";
			try (InputStream in = new URL(manifestPath).openStream()) {
				Manifest manifest = new Manifest(in);
				Attributes att = manifest.getMainAttributes();
				if (att!= null) {
					// A missing title or vendor attribute makes its field null rather than the
					// default.
					specName = att.getValue("Specification-Title");
					specVendor = att.getValue("Specification-Vendor");
					specVer = getVersion(att.getValue("Specification-Version"));
					implName = att.getValue("Implementation-Title");
					implVendor = att.getValue("Implementation-Vendor");
					implVer = getVersion(att.getValue("Implementation-Version"));
				}			
			} catch (IOException e) {
						//do nothing
			}			
		}
	}
	
	/**
	 * Each new instance reads the manifest again.
	 */
	public Version() {
		init();
	}
	public String getSpecName(){
		return specName;
	}
	
	public String getSpecVendor(){
		return specVendor;
	}
	
	public int getSpecMain(){
		return specVer[0];
	}
	
	public int getSpecMajor(){
		return specVer[1];
	}
	
	public int getSpecMinor(){
		return specVer[2];
	}
	
	public int getSpecBuild(){
		return specVer[3];
	}
	
	public String getSpecVersionStr(){
		return specVer[0] + "." + specVer[1] + "." + specVer[2] + "." + specVer[3];
	}
	
	public String getImplName(){
		return implName;
	}
	
	public String getImplVendor(){
		return implVendor;
	}
	
	public int getImplMain(){
		return implVer[0];
	}
	
	public int getImplMajor(){
		return implVer[1];
	}
	
	public int getImplMinor(){
		return implVer[2];
	}
	
	public int getImplBuild(){
		return implVer[3];
	}
	
	public String getImplVersionStr(){
		return implVer[0] + "." + implVer[1] + "." + implVer[2] + "." + implVer[3];
	}
}
