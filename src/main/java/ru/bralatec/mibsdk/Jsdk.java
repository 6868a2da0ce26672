/*
 * Declares an empty public class with no fields or methods.
 */
package ru.bralatec.mibsdk;

public class Jsdk {
}
