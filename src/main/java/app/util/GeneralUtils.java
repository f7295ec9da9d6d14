/*
 * Static helpers that build strings, either by appending to a StringBuilder the caller passes in
 * or by plain concatenation, plus small Android helpers for logging, bottom-sheet dialogs, bundles
 * and view fading, and a few arithmetic helpers. The class holds no state, and no method depends
 * on another. Methods that take a builder change the caller's builder, so repeated calls add to
 * the same text. The methods that append and then build return the whole contents of the builder,
 * not just the part they added.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldevia.ralvatra.model.ProgramsInformation;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.Header;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class GeneralUtils {

    /**
     * The Kotlin null check throws if programsInformation is null, before getCount is read. The
     * sum is plain int addition and wraps on overflow. For example, a count of 5 and i of 3
     * returns 8.
     */
    public static int addProgramCount(ProgramsInformation programsInformation, int i) {
        Intrinsics.checkNotNull(programsInformation);
        return programsInformation.getCount() + i;
    }

    public static void appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * The result includes anything already in the builder, so a builder holding "x" plus "a", "b",
     * "c", "d" returns "xabcd".
     */
    public static String appendFourAndBuild(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * getPositionDescription reports where the parser stands at the moment of the call, so the
     * text reflects the parser's current position.
     */
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The simple name is appended twice, so String.class with " vs " and "!" gives "String vs
     * String!".
     */
    public static String appendSimpleNames(Class cls, StringBuilder sb, String str, String str2) {
        sb.append(cls.getSimpleName());
        sb.append(str);
        sb.append(cls.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    /**
     * The sum is computed in int arithmetic before it is appended, so 2 and 3 append "5", not
     * "23".
     */
    public static String appendSum(int i, int i2, StringBuilder sb, String str) {
        sb.append(i + i2);
        sb.append(str);
        return sb.toString();
    }

    public static String appendThreeAndBuild(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendTwoAndBuild(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Each part is rendered through string concatenation, so an adapter or layout manager that is
     * not set appears as "null".
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The content view is installed first, then z controls cancelling on an outside touch and z2
     * controls cancelling in general, applied in that order.
     */
    public static void configureDialog(BottomSheetDialog dialog, View view, boolean z, boolean z2) {
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(z);
        dialog.setCancelable(z2);
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * The File is rendered as its path, and no separator is inserted, so fileName must begin with
     * one if a child path is wanted.
     */
    public static String concatFilePath(File dir, String fileName) {
        return dir + fileName;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatInt(String str, int i) {
        return str + i;
    }

    /**
     * Concatenation runs left to right, so the ints become decimal text, and "w", 3, "h", 4 gives
     * "w3h4".
     */
    public static String concatIntAndInt(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatIntSuffix(String str, int i, String str2) {
        return str + i + str2;
    }

    public static String concatLong(String str, long l) {
        return str + l;
    }

    public static String concatObject(String str, Object obj) {
        return str + obj;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatType(String str, Type type) {
        return str + type;
    }

    public static String concatUri(String str, Uri uri) {
        return str + uri;
    }

    /**
     * The flag is appended as "true" or "false", then the whole builder is logged at error level.
     */
    public static void logErrorFlag(StringBuilder sb, boolean flag, String tag) {
        sb.append(flag);
        Log.e(tag, sb.toString());
    }

    public static void logFragmentDebug(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * headers is a raw List, and the pair is added as a mail Header.
     */
    public static void addHeader(String name, String value, List headers) {
        headers.add(new Header(name, value));
    }

    /**
     * The multiply happens before the truncating integer divide. For example, 7, 3, 2, 1 gives 21
     * / 2 = 10, plus 1, which is 11. A c of zero throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    public static StringBuilder newBuilderFromChar(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder newBuilderFromFile(File file, String s) {
        return new StringBuilder().append(file).append(s);
    }

    public static StringBuilder newBuilderFromString(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * A fresh builder is created on each call, so callers never share one.
     */
    public static StringBuilder newBuilderFromParts(String s, int i, String s2) {
        return new StringBuilder().append(s).append(i).append(s2);
    }

    public static Bundle newBundleWithString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newBuilderFromTwo(String s, String s2) {
        return new StringBuilder().append(s).append(s2);
    }

    public static StringBuilder newBuilderFromThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * The returned builder holds only prefix.
     */
    public static StringBuilder newBundleBuilder(String key, String value, String prefix) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return new StringBuilder().append(prefix);
    }

    /**
     * The map is copied before it is wrapped, so later changes to the argument do not show
     * through, and any attempt to change the result throws UnsupportedOperationException.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * With input 10, scale 4, factor 2 and offset 1, the result is (10 - 4) * 2 + 1 = 13.
     */
    public static float scaleAndOffset(float input, float scale, float factor, float offset) {
        return ((input - scale) * factor) + offset;
    }

    /**
     * The fade starts asynchronously, and defaultValue is boxed and returned at once without
     * waiting for the animation to finish.
     */
    public static Integer setLayoutAlpha(RelativeLayout layout, float alpha, int defaultValue) {
        layout.animate().alpha(alpha);
        return Integer.valueOf(defaultValue);
    }

    public static void showLogD(String tag, String msg) {
        Log.d(tag, msg);
    }
}
