package app.contacts.sync

import android.widget.TextView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import z.a.a.b_2
import z.a.a.e
import z.a.a.q.p_2
import z.a.a.s.a

class DateParser {

    var count = 0

    /**
     * Formats are tried in list order. The first one that parses and passes the local-pattern
     * check wins, so the order settles ambiguous input.
     */
    fun String.parseDate(view: TextView? = null): b_2 {
        val list = arrayListOf("--MM-dd", "yyyy-MM-dd", "yyyyMMdd",
                "yyyy.MM.dd", "yy-MM-dd", "yyMMdd", "yy.MM.dd", "yy/MM/dd", "MM-dd", "MMdd", "MM/dd", "MM.dd")
        var date = b_2()
        for (format in list) {
            val parsed = try {
                val fmt = a.a(format)
                b_2.f(this, fmt)
            } catch (ex: Exception) {
                continue
            }
            var pattern: String
            try {
                pattern = (DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat).toLocalizedPattern()
                if (!format.contains("y")) {
                    // Drops the year letters and the commas. For example, "MMM d, yyyy" becomes
                    // "MMM d".
                    pattern = pattern.replace("y", "").replace(",", "").trim()
                    // current year
                    val now = System.currentTimeMillis()
                    var chronology = e.a(p_2.N())
                    if (now == Long.MIN_VALUE || now == Long.MAX_VALUE) {
                        chronology = chronology.G()
                    }
                    val year = chronology.I().b(now)
                    // the parsed date moved into that year
                    val millis = parsed.w.I().t(parsed.v, year)
                    date = if (millis == parsed.v) parsed else b_2(millis, parsed.w)
                } else {
                    date = parsed
                }
            } catch (ex: Exception) {
                // If this step fails, the parsed date is kept as the fallback and the next format
                // is tried without the check.
                date = parsed
                continue
            }
            try {
                // the date is returned only if this call with the local pattern succeeds
                date.e(pattern)
                return date
            } catch (ex: Exception) {
            }
        }
        // Reached only when no format passed. It holds the last parsed date, or b_2() if nothing
        // parsed.
        return date
    }

    enum class ParseResult {
        EXPORT_FAIL, EXPORT_OK, EXPORT_PARTIAL
    }
}
