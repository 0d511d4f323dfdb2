/*
 * Draws a villager's status card into any bounds box through static helpers: avatar, need badge,
 * health and happiness bars, a mood bar and the style label, in that order so later parts sit on
 * top of the avatar. drawMemberDetails and drawMemberFull run the same sequence. drawMemberDetails
 * passes its float containedResources to drawMoodBars; boxed to a Float it is never null, so the
 * preview branch always runs. drawMemberFull passes null instead. Both skip the mood bar once the
 * villager's needs are marked saved.
 */
package clans.city.panel;

import app.animation.Animation;
import app.animation.AnimationState;
import clans.assets.CharacterAssets;
import clans.assets.InterfaceAssets;
import clans.assets.SplashAssets;
import clans.assets.TextDrawer;
import clans.util.common.TextScale;
import clans.village.Villager;
import clans.widget.Actor;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.p;

public class MemberStatusPanel extends Actor {
    private Villager member;

    public MemberStatusPanel(final Villager member, float x, float y, float width, float height) {
        super(x, y, width, height, "");
        this.member = member;
    }

    public static void drawMember(a_2 batch, Villager member, b_2 bounds) {
        MemberStatusPanel.drawIcon(batch, member.appearance.id, bounds);
    }

    public static void drawMemberDetails(a_2 batch, Villager member, b_2 bounds,
                                         boolean drawSelectionCircle, float containedResources) {
        MemberStatusPanel.drawMember(batch, member, bounds);
        MemberStatusPanel.drawBadge(batch, member, bounds);
        MemberStatusPanel.drawBars((l) batch, member, bounds);
        if (!member.getNeeds().saved) {
            MemberStatusPanel.drawMoodBars((l) batch, member, bounds, containedResources);
        }
        drawLabel(batch, member.appearance.style, bounds);
    }

    /**
     * Builds the avatar animation and a new state on every call, so nothing is advanced between
     * frames. A null animation draws nothing.
     */
    public static void drawIcon(a_2 batch, Integer avatarId, b_2 bounds) {
        Animation anim = CharacterAssets.getInstance().avatars.get(avatarId).build();
        if (anim != null) anim.createState().draw(batch, bounds.G(), bounds.H(),
                bounds.I(), bounds.J());
    }

    public static void drawIconWithLabel(a_2 batch, Integer avatarId, String label, b_2 bounds) {
        drawIcon(batch, avatarId, bounds);
        drawLabel(batch, label, bounds);
    }

    /**
     * Null text draws nothing. Otherwise TextScale picks the scale from the text and bounds.I(),
     * and the text box starts a tenth of J() above H(), with a quarter of J() as its height.
     */
    public static void drawLabel(a_2 batch, final String text, b_2 bounds) {
        if (text != null) {
            float labelScale = TextScale.scaleForText(text, bounds.I());
            TextDrawer.drawText(batch, labelScale, com.badlogic.gdx.graphics.Color.c, true, text,
                    bounds.G(), bounds.H() + bounds.J() / 10, bounds.I(), bounds.J() * 0.25f);
        }
    }

    /**
     * Splits the box into two bars, each one tenth of J() high: health in the left half and
     * happiness in the right half, each a background sprite with a fill drawn over it. The levels
     * are used as fractions from 0 to 1; other values give negative or oversized widths.
     */
    public static void drawBars(l fb, Villager member, b_2 bounds) {
        float barHeight = bounds.J() / 10;

        InterfaceAssets assets = InterfaceAssets.getInstance();

        p healthBgSprite = assets.conditionBar.build().selectFrame("health_bg").createState().getFrame().getRegion();
        p happinessBgSprite = assets.conditionBar.build().selectFrame("happiness_bg").createState().getFrame().getRegion();

        p healthFillSprite = assets.conditionBar.build().selectFrame("health").createState().getFrame().getRegion();
        p happinessFillSprite = assets.conditionBar.build().selectFrame("happiness").createState().getFrame().getRegion();

        // Bar borders/background:

        // Health bar background, then happiness bar background:
        fb.a(healthBgSprite, bounds.G(), bounds.H(),
                bounds.I() / 2, barHeight);

        fb.a(happinessBgSprite, bounds.G() + bounds.I() / 2, bounds.H(),
                bounds.I() / 2, barHeight);

        // Bar fills:

        fb.a(new p(healthFillSprite, (int) ((1-member.getNeeds().healthLevel) * happinessFillSprite.n()), 0,
                        (int) (member.getNeeds().healthLevel * happinessFillSprite.n()),
                        happinessFillSprite.o()),
                bounds.G() + (1-member.getNeeds().healthLevel) * bounds.I() / 2, bounds.H(),
                member.getNeeds().healthLevel * bounds.I() / 2, barHeight);

        // The health fill is anchored at the middle and grows toward G(), while the happiness fill
        // starts at the middle and grows away from it. With I() = 180 and healthLevel 0.75, the
        // health fill is 67.5 wide, from G() + 22.5 to G() + 90. A happinessLevel of 0.5 gives a
        // fill 45 wide starting at G() + 90.
        fb.a(new p(happinessFillSprite, 0, 0,
                        (int) (member.getNeeds().happinessLevel * happinessFillSprite.n()), happinessFillSprite.o()),
                bounds.G() + bounds.I() / 2, bounds.H(),
                member.getNeeds().happinessLevel * bounds.I() / 2, barHeight);
    }

    /**
     * Draws on the row one bar height above H(). A full-width positive strip goes down first, then
     * covering strips anchored to the right edge, so the positive strip stays visible only at the
     * left. Each share is a time divided by 7200, and each width is that share of I(). Each
     * covering sprite is built from its frame with an offset of (1 - share) * 495, a width of
     * share * 495 and a height of 64.
     */
    public static void drawMoodBars(l fb, Villager member, b_2 bounds, Float previewResources) {
        float barHeight = bounds.J() / 10;

        fb.a(SplashAssets.getInstance().progressBar.build().selectFrame("positive").createState().getFrame().getRegion(), bounds.G(), bounds.H() + barHeight,
                bounds.I(), barHeight);

        // With remainingTime() 3600, offsetTime 1800 and I() = 180, the shares are 0.5 and 0.25
        // and the widths are 90 and 45.
        float positiveShare = member.getNeeds().remainingTime() / 7200.0F;
        float positiveWidth = bounds.I() * positiveShare;
        float negativeShare = member.getNeeds().offsetTime / 7200.0F;
        float negativeWidth = bounds.I() * negativeShare;

        p backgroundBarSprite;
        float backgroundWidth;
        // The negative strip covers positive plus negative width, and the background then covers
        // positive plus preview width on top of it. So negative stays visible only where it
        // reaches past the preview. In the example above, previewResources 900 gives a preview
        // width of 22.5 and a background 112.5 wide, leaving 22.5 of negative showing at its left.
        if (previewResources != null) {
            int totalWidth = 495;

            float negativeTotal = negativeShare + positiveShare;

            p negativeBarSprite =
                    new p(SplashAssets.getInstance().progressBar.build().selectFrame("negative").createState().getFrame().getRegion(),
                            (int) ((1 - negativeTotal) * totalWidth), 0,
                            (int) (negativeTotal * totalWidth), 64);

            fb.a(negativeBarSprite, bounds.G() + bounds.I() - (positiveWidth + negativeWidth),
                    bounds.H() + barHeight, positiveWidth + negativeWidth, barHeight);

            float previewShare = previewResources / 7200.0F;
            float previewWidth = bounds.I() * previewShare;
            float positiveTotal = positiveShare + previewShare;

            backgroundBarSprite =
                    new p(SplashAssets.getInstance().progressBar.build().selectFrame("background").createState().getFrame().getRegion(),
                            (int) (totalWidth * (1 - positiveTotal)), 0,
                            (int) (totalWidth * positiveTotal), 64);
            backgroundWidth = positiveWidth + previewWidth;
        } else {
            int totalWidth = 495;

            float total = positiveShare + negativeShare;

            backgroundBarSprite =
                    new p(SplashAssets.getInstance().progressBar.build().selectFrame("background").createState().getFrame().getRegion(),
                            (int) ((1 - total) * totalWidth), 0,
                            (int) (totalWidth * total), 64);
            backgroundWidth = positiveWidth + negativeWidth;
        }

        fb.a(backgroundBarSprite, bounds.G() + bounds.I() - backgroundWidth,
                bounds.H() + barHeight, backgroundWidth, barHeight);
    }

    /**
     * The cached item, if there is one, is placed at G(), H() + two thirds of J(), sized one third
     * of I() by one third of J().
     */
    public static void drawBadge(a_2 b, Villager member, b_2 bounds) {
        final AnimationState emoji = member.getNeeds().getCachedItem();
        if (emoji != null) {
            emoji.draw(b, bounds.G(), bounds.H() + bounds.J() * 2 / 3, bounds.I() / 3, bounds.J() / 3);
        }
    }

    public static void drawMemberFull(a_2 b, Villager member, b_2 bounds) {
        // icon
        drawMember(b, member, bounds);
        // badge
        drawBadge(b, member, bounds);
        // bars
        MemberStatusPanel.drawBars((l) b, member, bounds);
        final l sb = (l) b;
        if (!member.getNeeds().saved) MemberStatusPanel.drawMoodBars(sb, member, bounds, null);
        // text
        drawLabel(b,member.appearance.style,bounds);
    }

    @Override
    public void draw(a_2 b) {
        // Passes the panel itself as the bounds box, so the card is placed by the panel's own G(),
        // H(), I() and J().
        drawMemberFull(b,member,this);
    }
}
