/*
 * Stand-in for the obfuscated name the original build gave kotlin-csv's CsvFileWriter (its constructor is internal to
 * kotlin-csv, so it cannot be built from the app). Each row is formatted by the real library's CsvWriter with the
 * given context and written to the PrintWriter; it is the app's ListWriter.
 */
package net.evberex;

import com.github.doyaaaaaken.kotlincsv.client.CsvWriter;
import com.github.doyaaaaaken.kotlincsv.dsl.context.CsvWriterContext;

import java.io.Closeable;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;

public class a implements ListWriter, Closeable {

    private final CsvWriter csvWriter;
    private final PrintWriter writer;

    public a(CsvWriterContext context, PrintWriter writer) {
        this.csvWriter = new CsvWriter(context);
        this.writer = writer;
    }

    /** writeRow */
    public void b(List<?> row) {
        writer.print(csvWriter.writeAllAsString(Collections.singletonList(row)));
    }

    @Override
    public void write(List<?> items) {
        b(items);
    }

    @Override
    public void close() {
        writer.close();
    }
}
