/*
 * Static helpers that build strings from their arguments, some of which also log, run a SQL
 * statement, read a preference or look up a view. The class holds no state. Methods that take a
 * StringBuilder append to the caller's builder in place, so anything already in it stays at the
 * front of the result.
 */
package app.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactListViewModel;
import app.contacts.component.Component;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import app.ui.Page;

import app.core.ValueTable;
import app.core.StatusHolder;
import app.core.StatusException;

import kotlin.jvm.internal.Intrinsics;

public class TextHelper {
    public static StringBuilder pairBuilder(String first, String second) {
        return new StringBuilder()
                .append(first)
                .append(second);
    }

    public static StringBuilder tripleBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The three ints are added before the lookup, so (1, 2, 3) reads valueAt(6). A sum past the
     * int range wraps around before it is used as the key.
     */
    public static void appendComputedValue(int first, int second, int third, ValueTable table, StringBuilder builder) {
        builder.append(table.valueAt(first + second + third));
    }

    public static void logAndExecute(String prefix, String suffix, SQLiteStatement statement) {
        // The message is logged before execute runs, so it still appears if the statement throws.
        ContactListViewModel.log(prefix + suffix);
        statement.execute();
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendAndLogWarning(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // The warning logs the whole builder, including any text it held before this call.
        Log.w(tag, builder.toString());
    }

    public static void appendJsonError(JSONException exception, StringBuilder builder) {
        // If the exception has no message, StringBuilder.append writes the text "null" before
        // logging.
        builder.append(exception.getLocalizedMessage());
        ContactListViewModel.log(builder.toString());
    }

    public static Gson createConfig(Context context) {
        Gson config = new Gson();
        // A null context makes this check throw NullPointerException, so no Gson is returned. The
        // Gson built above does not use the context.
        Intrinsics.checkNotNull(context);
        return config;
    }

    // Records the status on the holder and hands back a new exception for the caller to throw.
    public static StatusException failWithStatus(StatusHolder holder, int status) throws StatusException {
        holder.setStatus(status);
        return new StatusException();
    }

    public static String concatChar(char first, String rest) {
        // The string operand makes this concatenation, not arithmetic: ('a', "bc") gives "abc".
        return first + rest;
    }

    public static String buildMixedString(int capacity, String first, int second, String third, int fourth) {
        // Capacity only sizes the initial buffer, and the builder grows past it if needed. ("x=",
        // 3, ", y=", 4) gives "x=3, y=4".
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String readStringPref(Context context, String name, int mode, String description, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        // A null preferences object throws here, and the exception message names the given
        // description.
        Intrinsics.checkNotNullExpressionValue(preferences, description);
        // getString returns defaultValue when the key is absent. If that default is null,
        // String.valueOf turns it into the four-letter text "null", so this method never returns
        // null.
        return String.valueOf(preferences.getString(key, defaultValue));
    }

    public static String appendRecyclerText(RecyclerView view, StringBuilder builder) {
        // A leading space separates this text from what the builder already holds. Each part is
        // rendered with its toString.
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    public static float scaleOffsetFloat(float value, float offset, float scale, float base) {
        // The offset is removed before scaling: value 5, offset 1, scale 2, base 3 gives (5 - 1) *
        // 2 + 3 = 11.
        return (value - offset) * scale + base;
    }

    public static int scaleOffsetInt(int value, int multiplier, int divisor, int base) {
        // Multiplication comes before integer division, and the division truncates toward zero: 7
        // * 3 / 2 + 1 = 10 + 1 = 11. A large product can overflow before the division.
        return value * multiplier / divisor + base;
    }

    public static String appendClassName(Component component, StringBuilder builder) {
        // Class.toString adds the prefix "class " (or "interface ") before the fully qualified
        // name.
        builder.append(component.getClass());
        return builder.toString();
    }

    public static String wrapSimpleName(Class type, StringBuilder builder, String middle, String suffix) {
        // The simple name is written twice with middle between: Foo, "<", ">" gives "Foo<Foo>".
        builder.append(type.getSimpleName());
        builder.append(middle);
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String joinWithChar(String first, char separator, String second) {
        return first + separator + second;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntBetween(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatTwoInts(String first, int second, String third, int fourth) {
        // Evaluation runs left to right from a String, so the ints are appended as text, not
        // summed: ("a", 1, "b", 2) gives "a1b2".
        return first + second + third + fourth;
    }

    public static String concatMixedFive(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatWrapped(String prefix, Page page, String suffix) {
        return prefix + page + suffix;
    }

    public static View requireViewById(View view, String description, int id, String message) {
        Intrinsics.checkNotNullExpressionValue(view, description);
        View found = view.findViewById(id);
        // If no view with that id exists under view, this throws NullPointerException carrying
        // message.
        Objects.requireNonNull(found, message);
        return found;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoAndGet(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeAndGet(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }

    public static StringBuilder requireTextBuilder(TextView view, String description) {
        // Only the view's non-nullness is checked. The returned builder is empty and holds none of
        // the view's text.
        Intrinsics.checkNotNullExpressionValue(view, description);
        return new StringBuilder();
    }

    public static View findChildViewOrThrow(LinearLayout layout, int index, int id, String message) {
        // getChildAt returns null for an index out of range, so that case throws
        // NullPointerException before the lookup and without message. Message is used only when
        // the child lacks the id.
        View found = layout.getChildAt(index).findViewById(id);
        Objects.requireNonNull(found, message);
        return found;
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder buildWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
