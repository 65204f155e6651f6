// Stand-in for the StringFunctions2 class module, written from main.java's calls: positions are
// 0-based and counts that run past the text stop at its end.
package b4a.StringFunctions2;

import anywheresoftware.b4a.BA;

import java.util.regex.Pattern;

public class stringfunctions2 {
    /**
     * The ba argument is ignored here, unlike a compiled B4A class module, whose initialize first
     * sets up its own state from it.
     */
    public String _initialize(BA ba) {
        return "";
    }

    /** The first n characters. */
    public String _left(String s, long n) {
        return s.substring(0, (int) Math.max(0, Math.min(n, s.length())));
    }

    /** The last n characters. */
    public String _right(String s, long n) {
        return s.substring(s.length() - (int) Math.max(0, Math.min(n, s.length())));
    }

    public long _len(String s) {
        return s.length();
    }

    /** n characters from the 0-based start. */
    public String _mid(String s, long start, long n) {
        int from = (int) Math.max(0, Math.min(start, s.length()));
        return s.substring(from, (int) Math.min(s.length(), from + Math.max(0, n)));
    }

    /** s with newText in place of every oldText. */
    public String _stuff(String s, String newText, String oldText) {
        return s.replace(oldText, newText);
    }

    /** The field of s at the index, split at sep, or "" past the last field. */
    public String _splitgetword(String s, String sep, int index) {
        String[] words = s.split(Pattern.quote(sep), -1);
        return index < words.length ? words[index] : "";
    }
}
