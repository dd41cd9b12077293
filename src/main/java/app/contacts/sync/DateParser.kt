/*
 * Turns a date string of unknown layout into a Joda LocalDate by trying a fixed list of patterns
 * in order. The first pattern that parses, and whose result can be formatted with the device's
 * medium date pattern, wins. Patterns without a year get the current year.
 */
package app.contacts.sync

import android.widget.TextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.LocalDate as b_2
import org.joda.time.DateTimeUtils as e
import org.joda.time.chrono.ISOChronology as p_2
import org.joda.time.format.DateTimeFormat as a

class DateParser {

    var count = 0

    /**
     * When no pattern parses, the result is today's date. When patterns parse but none formats,
     * the date from the last one reached is returned.
     */
    fun String.parseDate(view: TextView? = null): b_2 {
        val list = arrayListOf("--MM-dd", "yy-MM-dd", "yyyy-MM-dd", "yyyyMMdd",
                "yy.MM.dd", "yyyy.MM.dd", "yyMMdd", "yy/MM/dd", "MM-dd", "MMdd", "MM/dd", "MM.dd")
        var date = b_2()
        for (format in list) {
            val parsed = try {
                val fmt = a.forPattern(format)
                b_2.parse(this, fmt)
            } catch (ex: Exception) {
                continue
            }
            var pattern: String
            try {
                pattern = (DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat).toLocalizedPattern()
                if (!format.contains("y")) {
                    // A pattern such as "MMM d, yyyy" becomes "MMM d" once the year letters and
                    // commas are removed.
                    pattern = pattern.replace("y", "").replace(",", "").trim()
                    // current year
                    val now = System.currentTimeMillis()
                    var chronology = e.getChronology(p_2.getInstance())
                    if (now == Long.MIN_VALUE || now == Long.MAX_VALUE) {
                        chronology = chronology.withUTC()
                    }
                    val year = chronology.year().get(now)
                    // the parsed date moved into that year
                    date = parsed.withYear(year)
                } else {
                    date = parsed
                }
            } catch (ex: Exception) {
                date = parsed
                continue
            }
            try {
                // the date is returned only if this call with the local pattern succeeds
                date.toString(pattern)
                return date
            } catch (ex: Exception) {
            }
        }
        return date
    }

    enum class ParseResult {
        EXPORT_FAIL, EXPORT_OK, EXPORT_PARTIAL
    }
}
