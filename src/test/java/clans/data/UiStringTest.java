/*
 * Checks that UiString text follows the static LocalizedStrings.currentLanguage and falls back to
 * English for an unknown language code or one with no text. The language is a static field shared
 * by every test, so @After puts it back to EN.
 */
package clans.data;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiStringTest {

    @After
    public void resetLanguage() {
        LocalizedStrings.currentLanguage = "EN";
    }

    @Test
    public void textFollowsTheCurrentLanguage() {
        LocalizedStrings.currentLanguage = "EN";
        assertEquals("You need to update the application.", UiString.ALERT_MESSAGE_UPDATE.getText());
        LocalizedStrings.currentLanguage = "PL";
        assertEquals("Konieczne jest uaktualnienie aplikacji.", UiString.ALERT_MESSAGE_UPDATE.getText());
    }

    @Test
    public void unsupportedOrMissingLanguageFallsBackToEnglish() {
        LocalizedStrings.currentLanguage = "DE";
        assertEquals("You need to update the application.", UiString.ALERT_MESSAGE_UPDATE.getText());
        // The DE text is set explicitly, yet both DE and PL are expected to return the English
        // text.
        LocalizedStrings strings = new LocalizedStrings().setEnglish("Hello").setText("DE", "Hallo");
        assertEquals("Hello", strings.getText("DE"));
        assertEquals("Hello", strings.getText("PL"));
    }
}
