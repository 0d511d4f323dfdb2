/*
 * Describes a villager's look as a group, an appearance id and three zero-based style indices, and
 * resolves body-part sprites from them on demand. Instances come only from the static factories.
 * create picks styles at random for a given id; fromRecord and fromSaved copy stored fields;
 * createBalanced chooses group and id against the existing villagers. The static id lists decide
 * which group an id belongs to and which ids createBalanced may draw. Each sprite getter builds
 * the group's character animation on first use, selects a frame whose name comes from the styles,
 * and caches the region in its field.
 */
package clans;

import app.animation.Animation;

import clans.assets.CharacterAssets;
import clans.store.model.DetailedRecord;
import clans.store.model.ListRecord;
import clans.village.Villager;

import com.badlogic.gdx.graphics.g2d.p;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CharacterAppearance {

    /**
     * The name: the argument to create, the record code in the two loaders, or a name from the
     * name generator in createBalanced.
     */
    public String style;
    /**
     * isPrimaryGroup tests for 0, so any nonzero value selects the secondary assets, including
     * unchecked values read from records.
     */
    public int group; // primary v secondary
    /**
     * Classified by list membership only in create; the loaders copy it as stored, without
     * checking it against the group.
     */
    public int id;
    /**
     * Zero-based: the hair getters add 1 when they build frame names, so hairStyle 2 selects
     * "hairMain3".
     */
    public int hairStyle;
    /**
     * Picks the top and bottom frames for both groups, and the upper-arm frame for the secondary
     * group only.
     */
    public int torsoStyle;
    /**
     * Read only by the primary boot frame; the secondary boot sprite ignores it and its random
     * draw uses bound 1.
     */
    public int bootStyle;

    /**
     * Between them the two lists hold each id from 0 to 54 exactly once: 33 primary and 22
     * secondary.
     */
    private static List<Integer> primaryIds = new ArrayList<>();
    private static List<Integer> secondaryIds = new ArrayList<>();

    /**
     * Cached regions that are filled on first successful lookup and never cleared, so changing
     * group or a style field later does not change what the getters return.
     */
    private p topSprite;
    private p bottomSprite;
    private p bootSprite;
    private p legSprite;
    private p lowerArmSprite;
    private p upperArmSprite;
    private p topFootSprite;
    private p backFootSprite;
    private p faceSprite;
    private p eyesSprite;
    private p hairMainSprite;
    private p hairBunSprite;
    private p hairBackSprite;
    private p altFaceSprite;
    private p jawSprite;
    private p eyeSprite;
    private p noseSprite;
    private p hairSprite;

    static {
        // Primary appearance group
        primaryIds.add(0);
        primaryIds.add(1);
        primaryIds.add(2);
        primaryIds.add(3);
        primaryIds.add(4);
        // Secondary appearance group
        secondaryIds.add(5);
        secondaryIds.add(6);
        secondaryIds.add(7);
        secondaryIds.add(8);

        // Primary
        primaryIds.add(9);
        primaryIds.add(10);
        primaryIds.add(11);
        primaryIds.add(12);
        primaryIds.add(13);
        primaryIds.add(14);
        // Secondary
        secondaryIds.add(15);
        secondaryIds.add(16);

        // Primary
        primaryIds.add(17);
        primaryIds.add(18);
        // Secondary
        secondaryIds.add(19);

        // Primary
        primaryIds.add(20);
        primaryIds.add(21);
        primaryIds.add(22);
        primaryIds.add(23);
        // Secondary
        secondaryIds.add(24);

        // Primary
        primaryIds.add(25);
        primaryIds.add(26);
        // Secondary
        secondaryIds.add(27);

        // Primary
        primaryIds.add(28);
        primaryIds.add(29);
        // Secondary
        secondaryIds.add(30);

        // Primary
        primaryIds.add(31);
        // Secondary
        secondaryIds.add(32);

        // Primary
        primaryIds.add(33);
        // Secondary
        secondaryIds.add(34);
        secondaryIds.add(35);

        // Primary
        primaryIds.add(36);
        // Secondary
        secondaryIds.add(37);

        // Primary
        primaryIds.add(38);
        // Secondary
        secondaryIds.add(39);

        // Primary
        primaryIds.add(40);
        // Secondary
        secondaryIds.add(41);

        // Primary
        primaryIds.add(42);
        // Secondary
        secondaryIds.add(43);
        secondaryIds.add(44);
        secondaryIds.add(45);

        // Primary
        primaryIds.add(46);
        // Secondary
        secondaryIds.add(47);

        // Primary
        primaryIds.add(48);
        // Secondary
        secondaryIds.add(49);

        // Primary
        primaryIds.add(50);
        // Secondary
        secondaryIds.add(51);

        // Primary
        primaryIds.add(52);
        primaryIds.add(53);
        primaryIds.add(54);
    }

    /**
     * Private, so every instance starts in one of the four factories.
     */
    private CharacterAppearance() {
    }

    public static CharacterAppearance create(int appearanceId, String name) {
        CharacterAppearance result = new CharacterAppearance();
        result.id = appearanceId;
        // An id in neither list, such as 99, is treated as primary.
        result.group = (secondaryIds.contains(appearanceId) ? 1 : 0);
        result.style = name;
        // The style bounds differ by group: 3/5/3 for primary and 4/3/1 for secondary, matching
        // the frame numbers the getters request.
        result.hairStyle = RandomUtil.nextInt(result.isPrimaryGroup() ? 3 : 4);
        result.torsoStyle = RandomUtil.nextInt(result.isPrimaryGroup() ? 5 : 3);
        result.bootStyle = RandomUtil.nextInt(result.isPrimaryGroup() ? 3 : 1);
        return result;
    }

    public static CharacterAppearance fromRecord(DetailedRecord r) {
        CharacterAppearance result = new CharacterAppearance();
        // The record's fields are mapped by position: duration becomes group, priority becomes id,
        // and quota, limit and rank become hair, torso and boot style.
        result.group = r.getDuration();
        result.style = r.getCode();
        result.id = r.getPriority();
        result.hairStyle = r.getQuota();
        result.torsoStyle = r.getLimit();
        result.bootStyle = r.getRank();
        return result;
    }

    public static CharacterAppearance fromSaved(ListRecord r) {
        CharacterAppearance result = new CharacterAppearance();
        // The same layout read from a saved list entry; no value is range-checked against the
        // frame sets.
        result.group = r.getAvatarGender();
        result.style = r.getCode();
        result.id = r.getAvatarNo();
        result.hairStyle = r.getAvatarHairColor();
        result.torsoStyle = r.getAvatarFurColor();
        result.bootStyle = r.getAvatarBootColor();
        return result;
    }

    public static CharacterAppearance createBalanced(List<Villager> others) {
        // Both counters start at 1, so an empty list gives even odds and a draw from either list.
        int primaryCount = 1;
        int secondaryCount = 1;
        Integer toAvoid = null;
        Set<Integer> conflict = new HashSet<>();
        for (Villager other : others) {
            // The counter named primaryCount collects others whose group is above 0.
            // secondaryCount collects the rest.
            if (other.appearance.group > 0) {
                primaryCount++;
            } else {
                secondaryCount++;
            }
            conflict.add(other.appearance.id);
            // Only the last saved villager's id is kept here; earlier saved ids are still in
            // conflict.
            if (other.getNeeds().saved) {
                toAvoid = other.appearance.id;
            }
        }
        int count = primaryCount + secondaryCount;
        int random = RandomUtil.nextInt(count);
        // The chance of group 1 is secondaryCount/count. With three group-0 and one group-1
        // villagers, that is 4 of the 6 values from 0 to 5, so the less common group is favoured.
        int group = random < secondaryCount ? 1 : 0;
        CharacterAppearance result = new CharacterAppearance();
        result.group = group;
        // The generator receives true for group 1.
        result.style = ClansGame.getInstance().nameGenerator.generateName(result.group > 0);
        int tries = 0;
        // never reuse the avoided id; retry ids already in use up to five times
        do {
            // A draw equal to toAvoid is repeated with no try limit. A draw already in conflict is
            // repeated only until five draws are spent, and is then kept.
            List<Integer> allowed = result.isPrimaryGroup() ? primaryIds : secondaryIds;
            result.id = allowed.get(RandomUtil.nextInt(allowed.size()));
            tries++;
        } while ((toAvoid != null && result.id == toAvoid) || (conflict.contains(result.id) && tries < 5));
        // Styles are drawn after the group is fixed, with the same bounds as create.
        result.hairStyle = RandomUtil.nextInt(result.isPrimaryGroup() ? 3 : 4);
        result.torsoStyle = RandomUtil.nextInt(result.isPrimaryGroup() ? 5 : 3);
        result.bootStyle = RandomUtil.nextInt(result.isPrimaryGroup() ? 3 : 1);
        return result;
    }

    /**
     * Only exactly 0 counts as primary.
     */
    private boolean isPrimaryGroup() {
        return (group == 0);
    }

    private Animation getPrimaryBuilder() {
        // build() runs again on every sprite cache miss; no Animation is kept on the instance.
        return CharacterAssets.getInstance().femaleCharacter.build();
    }

    private Animation getSecondaryBuilder() {
        return CharacterAssets.getInstance().maleCharacter.build();
    }

    public p getTopSprite() {
        // A null builder returns null without filling the field, so a later call tries again.
        if (topSprite == null) {
            Animation builder = isPrimaryGroup() ? getPrimaryBuilder() : getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            // Both branches request the same name, so torsoStyle 0 gives "top1" for either group.
            topSprite = isPrimaryGroup() ? builder.selectFrame("top" + (torsoStyle + 1)).createState().getFrame().getRegion() :
                    builder.selectFrame("top" + (torsoStyle + 1)).createState().getFrame().getRegion();
        }
        return topSprite;
    }

    public p getBottomSprite() {
        if (bottomSprite == null) {
            Animation builder = isPrimaryGroup() ? getPrimaryBuilder() : getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            // Uses the same torso index as the top, so top and bottom stay paired.
            bottomSprite = isPrimaryGroup() ? builder.selectFrame("bottom" + (torsoStyle + 1)).createState().getFrame().getRegion() :
                    builder.selectFrame("bottom" + (torsoStyle + 1)).createState().getFrame().getRegion();
        }
        return bottomSprite;
    }

    public p getBootSprite() {
        if (bootSprite == null) {
            Animation builder = isPrimaryGroup() ? getPrimaryBuilder() : getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            // The primary group uses numbered boots; the secondary group reuses its fixed
            // "lowerLeg" frame.
            bootSprite = isPrimaryGroup() ? builder.selectFrame("boot" + (bootStyle + 1)).createState().getFrame().getRegion() :
                    builder.selectFrame("lowerLeg").createState().getFrame().getRegion();
        }
        return bootSprite;
    }

    public p getLegSprite() {
        if (legSprite == null) {
            Animation builder = isPrimaryGroup() ? getPrimaryBuilder() : getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            // Fixed frames with no style index: "leg" for primary and "upperLeg" for secondary.
            legSprite = isPrimaryGroup() ? builder.selectFrame("leg").createState().getFrame().getRegion() :
                    builder.selectFrame("upperLeg").createState().getFrame().getRegion();
        }
        return legSprite;
    }

    public p getLowerArmSprite() {
        if (lowerArmSprite == null) {
            Animation builder = isPrimaryGroup() ? getPrimaryBuilder() : getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            // One name for both groups, taken from whichever builder the group selects.
            lowerArmSprite = builder.selectFrame("lowerArm").createState().getFrame().getRegion();
        }
        return lowerArmSprite;
    }

    public p getUpperArmSprite() {
        if (upperArmSprite == null) {
            Animation builder = isPrimaryGroup() ? getPrimaryBuilder() : getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            // Only the secondary group varies by torso, so torsoStyle 1 gives "upperArm2".
            upperArmSprite = isPrimaryGroup() ? builder.selectFrame("upperArm").createState().getFrame().getRegion() :
                    builder.selectFrame("upperArm" + (torsoStyle + 1)).createState().getFrame().getRegion();
        }
        return upperArmSprite;
    }

    public p getTopFootSprite() {
        // For a primary appearance the condition fails, and null is returned without touching
        // assets; the same holds for the other secondary-only parts.
        if (topFootSprite == null && !isPrimaryGroup()) {
            Animation builder = getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            topFootSprite = builder.selectFrame("topFoot").createState().getFrame().getRegion();
        }
        return topFootSprite;
    }

    public p getBackFootSprite() {
        if (backFootSprite == null && !isPrimaryGroup()) {
            Animation builder = getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            backFootSprite = builder.selectFrame("backFoot").createState().getFrame().getRegion();
        }
        return backFootSprite;
    }

    public p getFaceSprite() {
        // The primary-only parts mirror this: a secondary appearance always gets null here.
        if (faceSprite == null && isPrimaryGroup()) {
            Animation builder = getPrimaryBuilder();
            if (builder == null) {
                return null;
            }
            faceSprite = builder.selectFrame("face").createState().getFrame().getRegion();
        }
        return faceSprite;
    }

    public p getEyesSprite() {
        if (eyesSprite == null && isPrimaryGroup()) {
            Animation builder = getPrimaryBuilder();
            if (builder == null) {
                return null;
            }
            eyesSprite = builder.selectFrame("eyes").createState().getFrame().getRegion();
        }
        return eyesSprite;
    }

    public p getHairMainSprite() {
        if (hairMainSprite == null && isPrimaryGroup()) {
            Animation builder = getPrimaryBuilder();
            if (builder == null) {
                return null;
            }
            // With the primary bound of 3, the frames requested are hairMain1 to hairMain3; the
            // bun and back frames follow the same numbering.
            hairMainSprite = builder.selectFrame("hairMain" + (hairStyle + 1)).createState().getFrame().getRegion();
        }
        return hairMainSprite;
    }

    public p getHairBunSprite() {
        if (hairBunSprite == null && isPrimaryGroup()) {
            Animation builder = getPrimaryBuilder();
            if (builder == null) {
                return null;
            }
            hairBunSprite = builder.selectFrame("hairBun" + (hairStyle + 1)).createState().getFrame().getRegion();
        }
        return hairBunSprite;
    }

    public p getHairBackSprite() {
        if (hairBackSprite == null && isPrimaryGroup()) {
            Animation builder = getPrimaryBuilder();
            if (builder == null) {
                return null;
            }
            hairBackSprite = builder.selectFrame("hairBack" + (hairStyle + 1)).createState().getFrame().getRegion();
        }
        return hairBackSprite;
    }

    public p getAltFaceSprite() {
        // Reads the "face" frame from the secondary builder and stores it apart from faceSprite,
        // so each group keeps its own field.
        if (altFaceSprite == null && !isPrimaryGroup()) {
            Animation builder = getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            altFaceSprite = builder.selectFrame("face").createState().getFrame().getRegion();
        }
        return altFaceSprite;
    }

    public p getJawSprite() {
        if (jawSprite == null && !isPrimaryGroup()) {
            Animation builder = getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            jawSprite = builder.selectFrame("jaw").createState().getFrame().getRegion();
        }
        return jawSprite;
    }

    public p getEyeSprite() {
        if (eyeSprite == null && !isPrimaryGroup()) {
            Animation builder = getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            eyeSprite = builder.selectFrame("eye").createState().getFrame().getRegion();
        }
        return eyeSprite;
    }

    public p getNoseSprite() {
        if (noseSprite == null && !isPrimaryGroup()) {
            Animation builder = getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            noseSprite = builder.selectFrame("nose").createState().getFrame().getRegion();
        }
        return noseSprite;
    }

    public p getHairSprite() {
        if (hairSprite == null && !isPrimaryGroup()) {
            Animation builder = getSecondaryBuilder();
            if (builder == null) {
                return null;
            }
            // The secondary hair bound of 4 allows names up to "hair4".
            hairSprite = builder.selectFrame("hair" + (hairStyle + 1)).createState().getFrame().getRegion();
        }
        return hairSprite;
    }
}
