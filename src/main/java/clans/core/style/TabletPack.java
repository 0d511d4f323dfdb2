/*
 * Purchasable tablet packs, each with the units it credits and a product name. Each constant also
 * builds a Runnable that credits the pack through ClansGame's loadingState and then saves the game
 * identity. The display price starts null and is filled in later by setPriceText.
 */
package clans.core.style;

import clans.ClansGame;

public enum TabletPack {
    MONEY_10(10, "tablets_10"),
    MONEY_20(20, "tablets_20"),
    MONEY_50(50, "tablets_50"),
    MONEY_100(100, "tablets_100"),
    MONEY_200(200, "tablets_200"),
    MONEY_500(500, "tablets_500"),
    MONEY_1000(1000, "tablets_1000"),
    MONEY_2000(2000, "tablets_2000");

    public final int units;
    public final String productName;
    public Runnable runnable;
    private String priceText;


    TabletPack(int value, String value2) {
        units = value;
        productName = value2;
        // Keeps a reference to the constant because, inside the anonymous Runnable, this would
        // mean the Runnable itself.
        final TabletPack buttonPack = this;
        runnable = new Runnable() {
            @Override
            public void run() {
                ClansGame.getInstance().loadingState.buyTablets(buttonPack);
                ClansGame.getInstance().mediumMap.identity.saveGame();
            }
        };
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
        System.out.println("Price set " + productName+ " " + priceText);
    }
}
