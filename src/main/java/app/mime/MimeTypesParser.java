/*
 * Reads mime.types-style text into a Hashtable that maps each file extension to a MimeType.
 * readEntries joins lines that end in a backslash and passes each logical line to parseLine.
 * parseLine accepts either key=value pairs (type=..., exts=a,b) read with MimeEntryTokenizer, or a
 * whitespace-separated type followed by its extensions. Later entries for the same extension
 * replace earlier ones. Constructors read from a stream decoded as ISO-8859-1 or from a file path,
 * or leave the table empty.
 */
package app.mime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class MimeTypesParser {
    public String filePath = null;
    public Hashtable mimeTypes = new Hashtable();

    public MimeTypesParser() {
    }

    public MimeTypesParser(InputStream inputStream) throws IOException {
        // The stream is left open; closing it is up to the caller.
        readEntries(new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1")));
    }

    public MimeTypesParser(String str) throws IOException {
        this.filePath = str;
        // FileReader decodes with the platform default charset, unlike the stream constructor.
        FileReader fileReader = new FileReader(new File(this.filePath));
        try {
            readEntries(new BufferedReader(fileReader));
        } finally {
            // Closing runs even when reading throws, and a close failure is ignored so it does not
            // replace the reading error.
            try {
                fileReader.close();
            } catch (IOException unused) {
            }
        }
    }

    public final void parseLine(String str) {
        String value;
        String trim = str.trim();
        // Blank lines and lines starting with '#' are skipped.
        if (trim.length() != 0 && trim.charAt(0) != '#') {
            // An '=' after the first character selects the key=value form; a line that starts with
            // '=' falls through to the whitespace form.
            if (trim.indexOf(61) > 0) {
                MimeEntryTokenizer mimeEntryTokenizer = new MimeEntryTokenizer(trim);
                String type = null;
                while (mimeEntryTokenizer.hasMoreTokens()) {
                    String key = mimeEntryTokenizer.nextToken();
                    // Each pair must be a key, "=", and a value. Otherwise the rest of the line is
                    // abandoned, though entries already added from it stay.
                    if (!mimeEntryTokenizer.hasMoreTokens() || !mimeEntryTokenizer.nextToken().equals("=") || !mimeEntryTokenizer.hasMoreTokens()) {
                        value = null;
                    } else {
                        value = mimeEntryTokenizer.nextToken();
                    }
                    if (value == null) {
                        if (Logger.isEnabled()) {
                            Logger.log("Bad .mime.types entry: " + trim);
                        }
                        return;
                    } else if (key.equals("type")) {
                        type = value;
                    } else if (key.equals("exts")) {
                        StringTokenizer stringTokenizer = new StringTokenizer(value, ",");
                        while (stringTokenizer.hasMoreTokens()) {
                            String nextToken = stringTokenizer.nextToken();
                            MimeType mimeType = new MimeType(type, nextToken);
                            this.mimeTypes.put(nextToken, mimeType);
                            if (Logger.isEnabled()) {
                                Logger.log("Added: " + mimeType.toString());
                            }
                        }
                    }
                }
                return;
            }
            // Whitespace form: the first word is the type and each later word is an extension. For
            // example, "text/plain txt text" adds txt and text, while a line holding only a type
            // adds nothing.
            StringTokenizer stringTokenizer2 = new StringTokenizer(trim);
            if (stringTokenizer2.countTokens() != 0) {
                String nextToken2 = stringTokenizer2.nextToken();
                while (stringTokenizer2.hasMoreTokens()) {
                    String nextToken3 = stringTokenizer2.nextToken();
                    MimeType mimeType2 = new MimeType(nextToken2, nextToken3);
                    this.mimeTypes.put(nextToken3, mimeType2);
                    if (Logger.isEnabled()) {
                        Logger.log("Added: " + mimeType2.toString());
                    }
                }
            }
        }
    }

    public final void readEntries(BufferedReader bufferedReader) throws IOException {
        String sb;
        String str = null;
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                break;
            } else if (str != null) {
                // A pending continuation is joined directly to the next line. For example, "a \"
                // followed by "b" becomes "a b".
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str);
                sb2.append(readLine);
                sb = sb2.toString();
                str = null;
            } else {
                sb = readLine;
            }
            int length = sb.length();
            if (sb.length() <= 0 || sb.charAt(length - 1) != 92) {
                parseLine(sb);
            } else {
                // line continues on the next one; drop the trailing backslash
                str = sb.substring(0, length - 1);
            }
        }
        // If input ends while a continuation is pending, the partial line is still parsed.
        if (str != null) {
            parseLine(str);
        }
    }
}
