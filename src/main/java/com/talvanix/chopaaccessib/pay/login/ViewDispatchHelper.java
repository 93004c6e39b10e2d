/*
 * Plain static helpers. They copy a char array into a String and add it, with further strings, to
 * a given collection; start a mutable list or a builder with one element; or print a label joined
 * to a number. Several further methods return a fixed value or a fresh object and touch no state,
 * so calls can come in any order.
 */
package com.talvanix.chopaaccessib.pay.login;

import cn.talvanix.chopaaccessib.pay.login.base.builder.params.BusController;
import cn.talvanix.chopaaccessib.pay.login.base.task.config.loader.LoopConfig;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Set;

/**
 * Outlined helper routines that the login classes call under these names: the collectors add the
 * text of the characters and the given strings, the builders start a list or a text with their
 * argument, and the printer writes the label and the value to the stream that it is given.
 */
public class ViewDispatchHelper {

    public static void collectPairToLinkedList(char[] chars, LinkedList<String> list, String second) {
        // The char array's text is added first and the second string after it. String.copyValueOf
        // throws on a null array before anything is added.
        list.add(String.copyValueOf(chars));
        list.add(second);
    }

    public static void collectPairToSet(char[] chars, Set<String> set, String second) {
        // A set keeps one copy of equal strings, so chars {'a','b'} with "ab" leave a single new
        // element.
        set.add(String.copyValueOf(chars));
        set.add(second);
    }

    public static void collectTripletToSet(char[] chars, Set<String> set, String second, String third) {
        // Same order as the pair version; with a set, three equal strings collapse into one entry.
        set.add(String.copyValueOf(chars));
        set.add(second);
        set.add(third);
    }

    public static ArrayList<String> singletonArrayList(String first) {
        // Unlike Collections.singletonList, the returned list stays mutable, so callers can keep
        // adding to it.
        ArrayList<String> list = new ArrayList<>();
        list.add(first);
        return list;
    }

    public static LinkedList<String> singletonLinkedList(String first) {
        LinkedList<String> list = new LinkedList<>();
        list.add(first);
        return list;
    }

    public static StringBuilder newBuilder(String start) {
        // Same as newStringBuilder: both start the builder with the given text, and a null start
        // throws.
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void printLabelAndValue(String label, int value, PrintStream out) {
        // Label and value join with no separator, so "count=" and 3 print "count=3".
        out.println(label + value);
    }

    public static int hasFeature() {
        return 0;
    }

    public static int loadPendingCount() {
        return 0;
    }

    public static int buildLoadResult(Object arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static Object createEngineForViews(Object arg0, Object arg1) {
        return null;
    }

    public static Object resumeCallback() {
        return null;
    }

    public static ViewDispatchHelper hideOverlayView() {
        // Returns a new instance on every call; nothing is shared between callers.
        return new ViewDispatchHelper();
    }

    public static int saveFileWithHandler(Object arg0, String arg1) {
        return 0;
    }

    public static int updateTextWithContext(String arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static ViewDispatchHelper getDispatcher() {
        return new ViewDispatchHelper();
    }

    public static int resetRequestIntent(Object arg0, Object arg1) {
        return 0;
    }

    public static int checkWithStrings(String arg0, Object arg1) {
        return 0;
    }

    public static Object buildContextPair(Object arg0, Object arg1) {
        return null;
    }

    public static int handleViewIntent(Object arg0, Object arg1) {
        return 0;
    }

    public static int readMask() {
        return 0;
    }

    public static LoopConfig stopTaskConfig() {
        return new LoopConfig();
    }

    public static int loadThreshold() {
        return 0;
    }

    public static int queryFlagStatus() {
        return 0;
    }

    public BusController dispatch(Object arg0, Object arg1, Object arg2) {
        return new BusController();
    }

    public Object updateOverlay(int arg0, Object arg1) {
        return null;
    }

    public int updateValue(int arg0, Object arg1) {
        return 0;
    }
}
