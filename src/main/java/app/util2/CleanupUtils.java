/*
 * Static helpers with no instances: RecyclerView scrollbar math, finding the zip central
 * directory, checking whether tracing is on, reading image headers through Glide parsers, mapping
 * contact phone and address types to codes and labels, formatting phone numbers, and finding
 * cursor columns. The methods are independent calls. The only shared state is the pair of trace
 * fields, which isTraceEnabled fills on first use and reuses afterwards. The three computeScroll
 * methods take the same arguments and are meant to be used together. With smooth scrolling off
 * they all count items, and with it on they all measure pixels, so a scrollbar built from them
 * stays in proportion.
 */
package app.util2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.TextHelper;
import app.ui.longpress.RunnableLongClickListener;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.fenratix.cleanup.api.response.Phones;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipException;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CleanupUtils {

    /**
     * Where the zip central directory starts and how long it is, as read from the end record.
     */
    public static final class CentralDirectory {
        /**
         * Byte position, from the start of the file, where the central directory begins. It is
         * read as an unsigned 32-bit value, so it lies in 0..4294967295.
         */
        public long offset;
        /**
         * Length of the central directory in bytes, also unsigned 32-bit.
         */
        public long size;
    }

    /**
     * Callback that getOrientationFromParsers applies to each parser in turn. A result of -1 means
     * that parser could not tell.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback that getTypeFromParsers applies to each parser in turn. UNKNOWN means that parser
     * could not tell.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    public static void checkArgument(boolean value, String message) {
        if (!value) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * No TypeConverter is passed, so the property must accept PointF directly. The animator then
     * moves the target along the points of the path.
     */
    public static <T> ObjectAnimator createPathAnimator(
            T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    /**
     * Scrollbar position. With smooth scrolling off, it is the number of items before the first
     * visible one. With it on, that count is scaled by the average pixel height of the visible
     * items, and the amount the first child sticks out past the start padding is added.
     */
    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        int delta;
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        // Start and end children can come in either order, for example in reverse layouts, so the
        // lower and higher adapter positions are taken explicitly.
        int minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        int maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        if (reverseLayout) {
            // In reverse layout, items past the highest visible position are counted instead.
            // Example: 100 items with the last visible at position 14 gives 100 - 14 - 1 = 85.
            delta = Math.max(0, (state.getItemCount() - maxPosition) - 1);
        } else {
            delta = Math.max(0, minPosition);
        }
        if (!smoothScrollbarEnabled) {
            return delta;
        }
        int itemsLength = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
        // Worked example: positions 10..14 span decorated pixels -20 to 480, so itemsLength is 500
        // and each item averages 500 / 5 = 100. Then delta 10 gives 1000, plus padding start 0
        // minus -20, which makes 1020.
        return Math.round(delta * (itemsLength / ((float) (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)));
    }

    /**
     * Scrollbar thumb size, in the same units as computeScrollOffset. Example: 5 visible items
     * when not smooth, or their pixel span capped at the helper's total space when smooth.
     */
    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
        }
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
    }

    /**
     * Total scrollbar length. When not smooth it is the item count. When smooth it is the average
     * visible item height times the item count, for example 500 px / 5 items * 100 items = 10000.
     */
    public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        return (int) ((((float) (orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))) / ((float) (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) * ((float) state.getItemCount()));
    }

    /**
     * Scans backward one byte at a time, from the last place the end record could start, until it
     * finds the signature. Each step reads 4 bytes, and the scan never starts below offset 0.
     * Throws ZipException if the file is shorter than the record or no signature is found.
     */
    public static CentralDirectory readEndOfCentralDirectory(RandomAccessFile memirySource) throws IOException, ZipException {
        // 22 bytes is the size of the end of central directory record without a comment
        long scanOffset = memirySource.length() - 22;
        // Example: a 10-byte file gives -12 here and is rejected before any seek.
        if (scanOffset < 0) {
            throw new ZipException(TextHelper.newBuilderFrom("File too short to be a zip file: ").append(memirySource.length()).toString());
        }
        // The archive comment is at most 65536 bytes long
        long stopOffset = scanOffset - 65536;
        if (stopOffset < 0) {
            stopOffset = 0;
        }
        // End of central directory signature 0x06054b50, stored little-endian
        int endSigAsInt = Integer.reverseBytes(101010256);
        do {
            memirySource.seek(scanOffset);
            if (memirySource.readInt() == endSigAsInt) {
                // Skip disk numbers and entry counts
                memirySource.skipBytes(2);
                memirySource.skipBytes(2);
                memirySource.skipBytes(2);
                memirySource.skipBytes(2);
                CentralDirectory endDirectory = new CentralDirectory();
                // Each field is byte-reversed from little-endian and masked with 0xFFFFFFFF, so
                // values above Integer.MAX_VALUE stay positive as longs. Size must be read before
                // offset because that is their order in the record.
                endDirectory.size = ((long) Integer.reverseBytes(memirySource.readInt())) & 4294967295L;
                endDirectory.offset = ((long) Integer.reverseBytes(memirySource.readInt())) & 4294967295L;
                return endDirectory;
            }
            scanOffset--;
        } while (scanOffset >= stopOffset);
        throw new ZipException("End Of Central Directory signature not found");
    }

    @SuppressLint("NewApi")
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Trace.isEnabled() is unavailable, fall back to reflection
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e3) {
            Exception e4 = e3;
            // An exception thrown inside isTagEnabled is rethrown unwrapped, or wrapped in
            // RuntimeException if it is checked. Any other failure, such as a missing field or
            // method, is logged, and the method returns false.
            if (e4 instanceof InvocationTargetException) {
                Throwable cause = e4.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e4);
            return false;
        }
    }
    /**
     * Filled on the first reflective lookup. Once it is non-null, isTraceEnabled skips
     * Trace.isEnabled entirely.
     */
    public static Method isTagEnabledMethod;
    /**
     * The TRACE_TAG_APP value read along with isTagEnabledMethod and passed to it on every call.
     */
    public static long traceTagApp;

    public static boolean isMediaUri(Uri uri) {
        // A null uri gives false. Both checks are exact matches, so any other authority, or a file
        // scheme, gives false.
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // Both dimensions must be set and fit within 512x384
    public static boolean isValidSize(int sizeInPixels, int maxSizeInPixels) {
        // Integer.MIN_VALUE is treated as "not set", and either one unset fails. Example: 512 and
        // 384 pass, 513 and 100 fail.
        return sizeInPixels != Integer.MIN_VALUE && maxSizeInPixels != Integer.MIN_VALUE && sizeInPixels <= 512 && maxSizeInPixels <= 384;
    }

    public static void logVerbose(String tag, String message) {
        // Level 2 is Log.VERBOSE, so the message is written only when that tag allows verbose
        // logging.
        if (Log.isLoggable(tag, 2)) {
            Log.v(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        // Level 5 is Log.WARN.
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, message);
        }
    }

    public static ColorStateList readColorStateList(Context context, AttributeSet attrs, int[] styleable, int index) {
        // No default style attribute or resource is used, so only the given attrs and the theme
        // supply the value.
        @SuppressLint({"Recycle"}) TypedArray a = context.obtainStyledAttributes(attrs, styleable, 0, 0);
        try {
            return a.getColorStateList(index);
        } finally {
            // The list is read before recycling, and recycle in finally returns the array even if
            // the read throws. Touching the array after recycle is not allowed.
            a.recycle();
        }
    }

    /**
     * A null stream gives -1 without consulting any parser.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Streams that cannot mark are wrapped so the parsers can read the header and the stream
        // can be reset afterwards.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark holds for up to 5242880 bytes (5 MiB) of header reading.
        is.mark(5242880);
        return ImageHeaderParserUtils.getOrientation(parsers, is, byteArrayPool);
    }

    /**
     * Same wrapping and marking as getOrientation, but returns the detected image type. A null
     * stream gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        return ImageHeaderParserUtils.getType(parsers, is, byteArrayPool);
    }

    /**
     * List order is priority: the first parser that reports a known type wins, and later parsers
     * are not asked. An empty list, or all parsers unsure, gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeFromParsers(List<ImageHeaderParser> parsers, TypeReader imageTypeGetter) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = imageTypeGetter.getType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * First result other than -1 wins. An empty list gives -1.
     */
    public static int getOrientationFromParsers(List<ImageHeaderParser> parsers, OrientationReader orientationGetter) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationGetter.getOrientation(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }


    /** The name UpdatesActivity calls formatPhoneNumber by. */
    public static final String formatPhone(String input) {
        return formatPhoneNumber(input);
    }

    /**
     * Null or empty input comes back as is. Otherwise characters other than digits and '+' are
     * stripped. Only a 10-character result without a leading '+' is reformatted. Every other input
     * is returned unchanged, not the stripped text. Example: "555.123.4567" becomes "(555)
     * 123-4567", while "+1 555 123 4567" stays as typed.
     */
    public static final String formatPhoneNumber(String input) {
        if (input == null || input.length() <= 0) {
            return input;
        }

        // Remove characters not consisting of 0-9,+ from the string
        StringBuilder res = new StringBuilder(input);
        int i = res.length();
        // The string is walked from the end so that deleting a character does not shift positions
        // not yet visited.
        while (--i >= 0) {
            String character_str = res.substring(i, i+1);
            if(!StringsKt.contains("0123456789+", character_str, false))
                res.deleteCharAt(i);
        }

        String result = res.toString();

        if ((result.length()) == 10) {
            //find plus sign.
            int plus_index = StringsKt.indexOf(result, "+", 0, false);
            // indexOf returns -1 when there is no '+', which also passes this check.
            if (plus_index != 0) { //if the plus sign is not at the start of the string
                StringBuilder builder = TextHelper.newBuilderFrom("(");
                String substring = result.substring(0,3);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                StringBuilder sb2 = builder.append(substring).append(") ");
                String substring2 = result.substring(3, 6);
                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                StringBuilder sb3 = sb2.append(substring2).append("-");
                String substring3 = result.substring(6, 10);
                Intrinsics.checkNotNullExpressionValue(substring3, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                input = sb3.append(substring3).toString();
            }
        }
        return input;
    }

    /**
     * Null counts as blank. Otherwise characters at or below ' ' are trimmed from both ends, and
     * the string is blank only if nothing is left. Example: " \t " gives true and " a " gives
     * false.
     */
    public static final boolean isBlank(String str) {
        if (str != null) {
            int length = str.length() - 1;
            int i2 = 0;
            boolean z = false;
            while (i2 <= length) {
                // Before a non-space is found at the front, the front index is tested. After that,
                // the back index is tested, so both ends are trimmed in one loop.
                boolean z2 = Intrinsics.compare(str.charAt(!z ? i2 : length), ' ') <= 0;
                if (!z) {
                    if (!z2) {
                        z = true;
                    } else {
                        i2++;
                    }
                } else if (!z2) {
                    break;
                } else {
                    length--;
                }
            }
            if (str.subSequence(i2, length + 1).toString().length() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null input is rejected with an exception. Matching is exact and case-sensitive: WORK gives
     * 1, PERSONAL 2, OTHER 3. Any other string also gives 1.
     */
    public static final int mapAddressType(String cleanupAddressType) {
        Intrinsics.checkNotNullParameter(cleanupAddressType, "type");
        int addressType = 1;
        if (Intrinsics.areEqual(cleanupAddressType, "WORK")) {
            addressType = 1;
        } else if (Intrinsics.areEqual(cleanupAddressType, "PERSONAL")) {
            addressType = 2;
        } else if (Intrinsics.areEqual(cleanupAddressType, "OTHER")) {
            addressType = 3;
        }
        return addressType;
    }

    /**
     * Null phone is rejected, but a null type just matches nothing. Matching is exact and
     * case-sensitive, for example "MOBILE" gives 1 and "mobile" gives 0. Unmatched types give 0.
     */
    public static final int getPhoneTypeCode(Phones phone) {
        Intrinsics.checkNotNullParameter(phone, "it");
        int phoneType = 0;
        if (Intrinsics.areEqual(phone.getType(), "MOBILE")) {
            phoneType = 1;
        } else if (Intrinsics.areEqual(phone.getType(), "WORK MOBILE")) {
            phoneType = 2;
        } else if (Intrinsics.areEqual(phone.getType(), "WORK")) {
            phoneType = 3;
        } else if (Intrinsics.areEqual(phone.getType(), "WORK MAIN")) {
            phoneType = 4;
        } else if (Intrinsics.areEqual(phone.getType(), "WORK SKYPE")) {
            phoneType = 5;
        } else if (Intrinsics.areEqual(phone.getType(), "WORK OTHER")) {
            phoneType = 6;
        } else if (Intrinsics.areEqual(phone.getType(), "WORK FAX")) {
            phoneType = 7;
        } else if (Intrinsics.areEqual(phone.getType(), "HOME")) {
            phoneType = 8;
        } else if (Intrinsics.areEqual(phone.getType(), "SKYPE")) {
            phoneType = 9;
        } else if (Intrinsics.areEqual(phone.getType(), "FAX")) {
            phoneType = 10;
        } else if (Intrinsics.areEqual(phone.getType(), "OTHER")) {
            phoneType = 11;
        }
        return phoneType;
    }

    /**
     * Labels cover codes 0 through 20. Any other code, negative or above 20, gives "Other", the
     * same label as 7.
     */
    public static final String getPhoneTypeLabel(int i) {
        if (i == 0) {
            return "Custom";
        }
        if (i == 1) {
            return "Home";
        }
        if (i == 2) {
            return "Mobile";
        }
        if (i == 3) {
            return "Work";
        }
        if (i == 4) {
            return "Work Fax";
        }
        if (i == 5) {
            return "Home Fax";
        }
        if (i == 6) {
            return "Pager";
        }
        if (i == 7) {
            return "Other";
        }
        if (i == 8) {
            return "Callback";
        }
        if (i == 9) {
            return "Car";
        }
        if (i == 10) {
            return "Company Main";
        }
        if (i == 11) {
            return "ISDN";
        }
        if (i == 12) {
            return "Main";
        }
        if (i == 13) {
            return "Other Fax";
        }
        if (i == 14) {
            return "Radio";
        }
        if (i == 15) {
            return "Telex";
        }
        if (i == 16) {
            return "TTY TTD";
        }
        if (i == 17) {
            return "Work Mobile";
        }
        if (i == 18) {
            return "Work Pager";
        }
        if (i == 19) {
            return "Assistant";
        }
        if (i == 20) {
            return "MMS";
        }
        return "Other";
    }

    /**
     * 1 gives "Home", 2 "Work", 3 "Other". Every other value also gives "Other".
     */
    public static final String getAddressTypeLabel(int i) {
        if (i == 1) {
            return "Home";
        }
        if (i == 2) {
            return "Work";
        }
        if (i == 3) {
            return "Other";
        }
        if (i == 3) {
            return "Mobile";
        }
        return "Other";
    }

    public static final void setLongClickRunnable(View view, Runnable runnable) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(runnable, "listener");
        // Replaces any long-click listener already set on the view.
        view.setOnLongClickListener(new RunnableLongClickListener(runnable));
    }

    public static final void addDividerDecoration(RecyclerView recyclerView, Drawable drawable) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerview");
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // Orientation 1 is DividerItemDecoration.VERTICAL. Each call adds another decoration, so
        // calling twice draws two dividers.
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), 1);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Looks for the column as named, then wrapped in backticks, then (on API 25 and below) as a
     * table-prefixed name. Throws IllegalArgumentException listing the available columns if all
     * three miss.
     */
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        int index2 = c.getColumnIndex("`" + name + "`");
        if (index2 >= 0) {
            return index2;
        }
        String str = "";
        int index3 = -1;
        // Older SQLite versions may prefix column names with the table name
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            String[] names = c.getColumnNames();
            String suffix = TextHelper.concatStrings(".", name);
            String sliceSuffix = TextHelper.concatThree(".", name, "`");
            int length = names.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String ci = names[i];
                // Example: name "id" matches "user.id" or "`user.id`". The length check requires
                // at least one character before the dot, so ".id" alone does not match. The first
                // match in column order wins.
                if (ci.length() >= name.length() + 2 && (ci.endsWith(suffix) || (ci.charAt(0) == '`' && ci.endsWith(sliceSuffix)))) {
                    index3 = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (index3 >= 0) {
            return index3;
        }
        try {
            // If the column names cannot be read, the error is still thrown, just without the
            // list.
            str = Arrays.toString(c.getColumnNames());
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + str);
    }
}
