package clans.ui.pricing;

import clans.data.UiString;

/**
 * Modes of the needs window, each tied to the UiString whose localized text labels its button.
 */
public enum ViewMode {
    
    VALUE(UiString.NEEDS_WINDOW_VALUE),
    PRICE(UiString.NEEDS_WINDOW_PRICE);
    
    private final UiString localizationEnum;
    
    private ViewMode(UiString localizationEnum) {
        this.localizationEnum = localizationEnum;
    }
    
    public String getLabel() {
        return localizationEnum.getText();
    }
}
