/*
 * Stores one text per supported language code and looks texts up by code, falling back to the
 * English entry when a non-English code has no text of its own. The current language is a static
 * field shared by every instance, and getCurrentText reads it on each call.
 */
package clans.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocalizedStrings {

    private Map<String, String> texts = new HashMap<String, String>();


    public LocalizedStrings setEnglish(String english) {
        setText("EN", english);
        return this;
    }


    public LocalizedStrings setText(String language, String text) {
        // Texts for codes outside SUPPORTED_LANGUAGES are dropped without notice, and this is
        // returned either way so calls can be chained.
        if (SUPPORTED_LANGUAGES.contains(language)) {
            texts.put(language, text);
        }
        return this;
    }


    public String getCurrentText() {
        return getText(currentLanguage);
    }


    public String getText(String language) {
        if ("EN".equals(language)) {
            return texts.get(language);
        } else {
            String text = texts.get(language);
            if (text != null) {
                return text;
            } else {
                return texts.get("EN");
            }
        }
    }

    public static final String[] LANGUAGES = new String[] {"EN", "PL"};
    public static final Set<String> SUPPORTED_LANGUAGES = new HashSet<String>();
    public static String currentLanguage = "EN";

    static {
        for (int i = 0; i < LANGUAGES.length; i++) {
            SUPPORTED_LANGUAGES.add(LANGUAGES[i]);
        }
    }
}
