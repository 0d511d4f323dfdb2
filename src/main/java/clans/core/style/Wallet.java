package clans.core.style;

import clans.ClansGame;
import clans.assets.InterfaceAssets;
import clans.assets.ShaderManager;
import clans.assets.TextDrawer;
import clans.assets.UiAssets;
import clans.data.UiString;
import clans.quest.Army;
import clans.store.KeyValueStore;
import clans.util.common.TextScale;
import com.badlogic.gdx.graphics.Color;

/**
 * Tablet balance stored under the "money" key, plus a flag stored under "bought" that records
 * whether any pack was ever bought.
 */
public class Wallet {

    private int balance;

    public boolean bought;

    public Wallet() {
        String persistedBalance = KeyValueStore.lookupKey("money");
        if (persistedBalance == null) {
            balance = 0;
        } else {
            // Integer.valueOf throws NumberFormatException if the stored text is not an integer.
            balance = Integer.valueOf(persistedBalance);
        }

        // Any stored value counts as bought. Only a missing key means false.
        if (KeyValueStore.lookupKey("bought") == null) {
            bought = false;
        } else {
            bought = true;
        }

    }

    public static void drawRewardButton(com.badlogic.gdx.graphics.g2d.a_2 batch, int gems, com.badlogic.gdx.f.a.b_2 button) {
        InterfaceAssets.getInstance().diamondRed.draw(batch, button.G(), button.H(), button.I(), button.J());

        // Both sides are taken from I(), so the gem is always square and centred. With I()=100 and
        // J()=80 it is 60x60 at offset (20, 10).
        float imageWidth = button.I() * 0.6f;
        float imageHeight  = button.I()  * 0.6f;
        float offsetX = (button.I() - imageWidth) / 2;
        float offsetY = (button.J() - imageHeight) / 2;
        UiAssets.getInstance().gemTexture.draw(batch, button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);

        // The text scale is computed from the label only, not from the gem count line below it.
        TextDrawer.drawText(batch, TextScale.scaleForText(UiString.BUTTON_REWARD.getText(), button.I()), Color.z, true, UiString.BUTTON_REWARD.getText() + "\n" + String.valueOf(gems), button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);
    }

    public static void drawBuyButton(com.badlogic.gdx.graphics.g2d.a_2 batch, TabletPack tabletPack, com.badlogic.gdx.f.a.b_2 button) {
        InterfaceAssets.getInstance().diamondBlue.draw(batch, button.G(), button.H(), button.I(), button.J());

        float imageWidth = button.I() * 0.6f;
        float imageHeight = button.I() * 0.6f;
        float offsetX = (button.I() - imageWidth) / 2;
        float offsetY = (button.J() - imageHeight) / 2;
        UiAssets.getInstance().gemTexture.draw(batch, button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);

        String size = String.valueOf(tabletPack.units) + " " + UiString.BUTTON_BUY_TABLETS.getText();
        String title = UiString.BUTTON_BUY.getText() + "\n" + size;
        // The scale comes from the size line, while the drawn text also includes the title and the
        // price.
        TextDrawer.drawText(batch, TextScale.scaleForText(size, button.I()), Color.n, true, title + "\n" + tabletPack.getPriceText(), button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);
    }


    public static void drawSpendButton(com.badlogic.gdx.graphics.g2d.a_2 batch, Cost cost, com.badlogic.gdx.f.a.b_2 button, boolean available) {
        InterfaceAssets.getInstance().diamondGreen.draw(batch, button.G(), button.H(), button.I(), button.J());

        float imageWidth = button.I() * 0.6f;
        float imageHeight = button.I() * 0.6f;
        float offsetX = (button.I() - imageWidth) / 2;
        float offsetY = (button.J() - imageHeight) / 2;

        // the gem is dimmed unless the purchase is available and affordable
        boolean active = available && ClansGame.getInstance().loadingState.balance >= cost.units;

        // The two setRandom calls must stay paired around the gem draw. The text is drawn after
        // the Color.c call.
        if (!active) {
            ShaderManager.getInstance().setRandom(Color.b, batch);
        }
        UiAssets.getInstance().gemTexture.draw(batch, button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);
        if (!active) {
            ShaderManager.getInstance().setRandom(Color.c, batch);
        }

        TextDrawer.drawText(batch, TextScale.scaleForText(UiString.BUTTON_SPEND.getText(), button.I()), Color.l, true, UiString.BUTTON_SPEND.getText() + "\n" + String.valueOf(cost.units), button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);
    }

    public static void drawBackground(com.badlogic.gdx.graphics.g2d.a_2 batch, com.badlogic.gdx.f.a.b_2 button) {
        InterfaceAssets.getInstance().diamondGreenClear.draw(batch, button.G(), button.H(), button.I(), button.J());

        float imageWidth = button.I() * 0.6f;
        float imageHeight  = button.I()  * 0.6f;
        float offsetX = (button.I() - imageWidth) / 2;
        float offsetY = (button.J() - imageHeight) / 2;
        UiAssets.getInstance().gemTexture.draw(batch, button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);
    }

    private void save() {
        KeyValueStore.upsertKey("money", String.valueOf(balance));
    }

    public static void drawBalanceButton(com.badlogic.gdx.graphics.g2d.a_2 batch, com.badlogic.gdx.f.a.b_2 button) {
        float imageWidth = button.I() * 0.6f;
        float imageHeight  = button.I()  * 0.6f;
        float offsetX = (button.I() - imageWidth) / 2;
        float offsetY = (button.J() - imageHeight) / 2;
        // The amount shown comes from loadingState.balance, not from any Wallet passed in.
        String string = "" + ClansGame.getInstance().loadingState.balance;
        TextDrawer.drawText(batch, TextScale.scaleForText(string, button.I()), Color.l, true, string, button.G() + offsetX, button.H() + offsetY, imageWidth, imageHeight);
    }

    /**
     * Deducts only when the balance covers the full cost. On refusal nothing changes and nothing
     * is saved.
     */
    private boolean spend(Cost cost) {
        if (balance < cost.units) {
            return false;
        }
        balance = balance - cost.units;
        save();
        return true;
    }


    public int getBalance() {
        return balance;
    }

    public void addBalance(int value) {
        // The value is added as given. A negative value lowers the balance, and no check keeps the
        // result at or above zero.
        balance = balance + value;
        save();
    }

    public void addReward(Army reward) {
        balance = balance + reward.extraCount;
        save();
    }

    /**
     * Credits the pack first, then marks it bought both in memory and under the "bought" key.
     */
    public void buyTablets(TabletPack tabletPack) {
        balance = balance + tabletPack.units;
        save();
        bought = true;
        KeyValueStore.upsertKey("bought", "true");
    }

    /**
     * Returns false and leaves the balance unchanged when it is too low.
     */
    public boolean tryPurchase(Cost cost) {
        if (!spend(cost)) {
            return false;
        }
        return true;
    }
}
