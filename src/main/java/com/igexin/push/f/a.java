/*
 * Builds a fixed set of public static String tags when the class is first initialized, all derived
 * from one base tag, a. The base comes from f.a, so touching any field here first triggers static
 * initialization of class f. Each remaining field passes a and a module-item suffix to
 * TimingLogger.concat. The suffixes run over modules 1 to 22, each with one to four items numbered
 * from 1 without gaps. The values are computed once, so later code reading these fields sees the
 * results from class initialization.
 */
package com.igexin.push.f;

import unnamed.TimingLogger;

public final class a
{
    // Each tag is the base prefix followed by a module number and an item number.
    public static String a                        = TimingLogger.concat(new StringBuilder(), f.a, "1-");

    /**
     * Module 1 has four items, like modules 2, 6, 17, 18 and 21.
     */
    public static String b                 = TimingLogger.concat(new StringBuilder(), a, "1-1");
    public static String c                 = TimingLogger.concat(new StringBuilder(), a, "1-2");
    public static String d                 = TimingLogger.concat(new StringBuilder(), a, "1-3");
    public static String e                 = TimingLogger.concat(new StringBuilder(), a, "1-4");

    /**
     * A field named f would obscure class f in this class's scope, so f.a in the first initializer
     * would resolve to that String field and fail to compile.
     */
    public static String f_3               = TimingLogger.concat(new StringBuilder(), a, "2-1");
    public static String g                 = TimingLogger.concat(new StringBuilder(), a, "2-2");
    public static String h                 = TimingLogger.concat(new StringBuilder(), a, "2-3");
    public static String i                 = TimingLogger.concat(new StringBuilder(), a, "2-4");

    public static String j                 = TimingLogger.concat(new StringBuilder(), a, "3-1");

    public static String k                 = TimingLogger.concat(new StringBuilder(), a, "4-1");

    public static String l                 = TimingLogger.concat(new StringBuilder(), a, "5-1");

    public static String m                 = TimingLogger.concat(new StringBuilder(), a, "6-1");
    public static String n                 = TimingLogger.concat(new StringBuilder(), a, "6-2");
    public static String o                 = TimingLogger.concat(new StringBuilder(), a, "6-3");
    public static String p                 = TimingLogger.concat(new StringBuilder(), a, "6-4");

    public static String q                 = TimingLogger.concat(new StringBuilder(), a, "7-1");

    public static String r                 = TimingLogger.concat(new StringBuilder(), a, "8-1");

    public static String s                 = TimingLogger.concat(new StringBuilder(), a, "9-1");

    public static String t                 = TimingLogger.concat(new StringBuilder(), a, "10-1");

    public static String u                 = TimingLogger.concat(new StringBuilder(), a, "11-1");

    public static String v                 = TimingLogger.concat(new StringBuilder(), a, "12-1");

    public static String w                 = TimingLogger.concat(new StringBuilder(), a, "13-1");

    public static String x                 = TimingLogger.concat(new StringBuilder(), a, "14-1");

    public static String y                 = TimingLogger.concat(new StringBuilder(), a, "15-1");

    /**
     * Module 16 is the only one with exactly two items.
     */
    public static String z                 = TimingLogger.concat(new StringBuilder(), a, "16-1");
    public static String A                 = TimingLogger.concat(new StringBuilder(), a, "16-2");

    public static String B                 = TimingLogger.concat(new StringBuilder(), a, "17-1");
    public static String C                 = TimingLogger.concat(new StringBuilder(), a, "17-2");
    public static String D                 = TimingLogger.concat(new StringBuilder(), a, "17-3");
    public static String E                 = TimingLogger.concat(new StringBuilder(), a, "17-4");

    public static String F                 = TimingLogger.concat(new StringBuilder(), a, "18-1");
    public static String G                 = TimingLogger.concat(new StringBuilder(), a, "18-2");
    public static String H                 = TimingLogger.concat(new StringBuilder(), a, "18-3");
    public static String I                 = TimingLogger.concat(new StringBuilder(), a, "18-4");

    public static String J                 = TimingLogger.concat(new StringBuilder(), a, "19-1");

    public static String K                 = TimingLogger.concat(new StringBuilder(), a, "20-1");

    public static String L                 = TimingLogger.concat(new StringBuilder(), a, "21-1");
    public static String M                 = TimingLogger.concat(new StringBuilder(), a, "21-2");
    public static String N                 = TimingLogger.concat(new StringBuilder(), a, "21-3");
    public static String O                 = TimingLogger.concat(new StringBuilder(), a, "21-4");

    /**
     * Module 22 is the highest module number, and P is its only item.
     */
    public static String P                 = TimingLogger.concat(new StringBuilder(), a, "22-1");

}
