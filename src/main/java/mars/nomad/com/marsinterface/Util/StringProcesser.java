package mars.nomad.com.marsinterface.Util;

public class StringProcesser {

    private static final char[] CHOSUNG = {'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'};

    /**
     * True when the key matches a run of the text, where an initial consonant (chosung) in the key
     * stands for any Hangul syllable that begins with it.
     */
    public static boolean matchString(String text, String key) {
        if (text == null || key == null || key.isEmpty()) {
            return false;
        }
        for (int start = 0; start + key.length() <= text.length(); start++) {
            int i = 0;
            while (i < key.length() && charMatches(text.charAt(start + i), key.charAt(i))) {
                i++;
            }
            if (i == key.length()) {
                return true;
            }
        }
        return false;
    }

    private static boolean charMatches(char textChar, char keyChar) {
        if (textChar == keyChar) {
            return true;
        }
        if (textChar >= 0xAC00 && textChar <= 0xD7A3) {
            return CHOSUNG[(textChar - 0xAC00) / (21 * 28)] == keyChar;
        }
        return false;
    }
}
