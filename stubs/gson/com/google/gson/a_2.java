// Stand-in for com.google.gson.DefaultDateTypeAdapter (obfuscated name com.google.gson.a_2): reads and writes
// dates of one type (Date, Timestamp or java.sql.Date) with a pattern or with date and time styles.
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class a_2 extends TypeAdapter<Date> {
    private final Class<? extends Date> type;
    private final DateFormat format;

    public a_2(Class<? extends Date> type, String pattern) {
        this.type = type;
        this.format = new SimpleDateFormat(pattern, Locale.US);
    }

    public a_2(Class<? extends Date> type, int dateStyle, int timeStyle) {
        this.type = type;
        this.format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) out.nullValue();
        else out.value(format.format(value));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Date date;
        try {
            date = format.parse(in.nextString());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
        if (type == Timestamp.class) return new Timestamp(date.getTime());
        return type == java.sql.Date.class ? new java.sql.Date(date.getTime()) : date;
    }
}
