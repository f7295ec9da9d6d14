/*
 * Splits a header string into tokens one at a time, keeping the cursor, the last token's type and
 * its value in fields that callers read after each nextToken call. The type is 2 for a string
 * token, 5 at end of input, the character code for '/', ';' or '=', and 0 for any other single
 * special character. When quoted is set, everything up to the separator character (';' by default)
 * becomes one string token with backslash escapes removed. tokenName turns type codes into labels
 * for messages.
 */
package app.mime;

public class HeaderTokenizer {
    public String input;
    public int length;
    public int position;
    public char separator;
    public boolean quoted;
    public int tokenType;
    public String tokenValue;

    public HeaderTokenizer(String str) {
        this.input = str;
        this.position = 0;
        this.length = str.length();
        // Type 1 marks that no token has been read yet, matching tokenName's "start".
        this.tokenType = 1;
        this.tokenValue = "";
        this.quoted = false;
        this.separator = ';';
    }

    /**
     * Returns true only for characters outside the listed specials that are neither control
     * characters nor whitespace; for example, 'a' gives true and ';' gives false.
     */
    public static boolean isTokenChar(char c) {
        boolean z;
        switch (c) {
            case '\"':
            case '(':
            case ')':
            case ',':
            case '/':
            case ':':
            case ';':
            case '<':
            case '=':
            case '>':
            case '?':
            case '@':
            case '[':
            case '\\':
            case ']':
                z = true;
                break;
            default:
                z = false;
                break;
        }

        return (z || Character.isISOControl(c) || Character.isWhitespace(c)) ? false : true;
    }

    public static String tokenName(int i) {
        // Maps type codes to labels: 47, 59 and 61 are the character codes of '/', ';' and '='.
        // Codes not listed give "really unknown".
        return i != 0 ? i != 1 ? i != 2 ? i != 5 ? i != 47 ? i != 59 ? i != 61 ? "really unknown" : "'='" : "';'" : "'/'" : "EOI" : "string" : "start" : "unknown";
    }

    public int nextToken() {
        if (this.position < this.length) {
            // skip leading whitespace
            while (this.position < this.length && Character.isWhitespace(this.input.charAt(this.position))) {
                this.position++;
            }
            // Input that has only whitespace left also ends with type 5.
            if (this.position < this.length) {
                char current = this.input.charAt(this.position);
                if (this.quoted) {
                    // Even in quoted mode, a leading ';' or '=' is returned as a single-character
                    // token.
                    if (current != ';' && current != '=') {
                        // read everything up to the separator and drop backslash escapes
                        int start = this.position;
                        boolean found = false;
                        // The scan stops at the separator without consuming it, so with the
                        // default ';' the next call returns it as a ';' token. Whitespace before
                        // the separator stays in the value.
                        while (this.position < this.length && !found) {
                            if (this.input.charAt(this.position) != this.separator) {
                                this.position++;
                            } else {
                                found = true;
                            }
                        }
                        this.tokenType = 2;
                        String raw = this.input.substring(start, this.position);
                        int rawLength = raw.length();
                        StringBuffer buffer = new StringBuffer();
                        buffer.ensureCapacity(rawLength);
                        for (int i = 0; i < rawLength; i++) {
                            char ch = raw.charAt(i);
                            // A backslash keeps only the character after it, so x\"y becomes x"y.
                            // A lone backslash at the very end is kept as is.
                            if (ch == '\\' && i < rawLength - 1) {
                                i++;
                                ch = raw.charAt(i);
                            }
                            buffer.append(ch);
                        }
                        this.tokenValue = buffer.toString();
                    } else {
                        this.tokenType = current;
                        this.tokenValue = new Character(current).toString();
                        this.position++;
                    }
                } else if (isTokenChar(current)) {
                    int start = this.position;
                    // Runs of token characters form one string token. For example, "text/plain"
                    // yields "text", then '/' as type 47, then "plain".
                    while (this.position < this.length && isTokenChar(this.input.charAt(this.position))) {
                        this.position++;
                    }
                    this.tokenType = 2;
                    this.tokenValue = this.input.substring(start, this.position);
                } else {
                    if (current != '/' && current != ';' && current != '=') {
                        // Other special characters, such as '(' or '"', give type 0 with the
                        // character as the value. Quoted strings are therefore not parsed unless
                        // quoted is set.
                        this.tokenType = 0;
                    } else {
                        this.tokenType = current;
                    }
                    this.tokenValue = new Character(current).toString();
                    this.position++;
                }
            } else {
                this.tokenType = 5;
                this.tokenValue = null;
            }
        } else {
            // Position does not move at end of input, so repeated calls keep returning 5 with a
            // null value.
            this.tokenType = 5;
            this.tokenValue = null;
        }
        return this.tokenType;
    }
}
