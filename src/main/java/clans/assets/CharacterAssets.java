/*
 * Loads the character part textures and configures the atlas builders made from them. It tracks 27
 * female and 22 male part textures through ResourceHolder, pairs each set with string tags, and
 * passes them to buildCharacter, which returns one AtlasBuilder per body type. It then creates 55
 * numbered avatar builders that get only filters and a base name. Everything is created once, in
 * the private constructor, and reached through the synchronized getInstance. unload asks the two
 * character builders to prepare their files, and dispose releases the tracked textures through the
 * superclass before the character and avatar builders.
 */
package clans.assets;

import app.animation.TextureHolder;
import app.atlas.AtlasBuilder;

import java.util.ArrayList;
import java.util.List;

import static com.badlogic.gdx.graphics.m.TextureFilter.Linear;

public class CharacterAssets extends ResourceHolder {
    /**
     * Created lazily by getInstance and null until its first call; unload reads it directly and
     * needs it to be set.
     */
    private static CharacterAssets instance;

    /**
     * Female part textures. The constructor fills each one from a path under
     * sprites/common/character that matches the field name, and all 27 of them are also added to
     * femaleTiles.
     */
    public TextureHolder femaleFace;
    public TextureHolder femaleEyes;
    public TextureHolder femaleHairMain1;
    public TextureHolder femaleHairBack1;
    public TextureHolder femaleHairBun1;
    public TextureHolder femaleHairMain2;
    public TextureHolder femaleHairBack2;
    public TextureHolder femaleHairBun2;
    public TextureHolder femaleHairMain3;
    public TextureHolder femaleHairBack3;
    public TextureHolder femaleHairBun3;
    public TextureHolder femaleTop1;
    public TextureHolder femaleBottom1;
    public TextureHolder femaleTop2;
    public TextureHolder femaleBottom2;
    public TextureHolder femaleTop3;
    public TextureHolder femaleBottom3;
    public TextureHolder femaleTop4;
    public TextureHolder femaleBottom4;
    public TextureHolder femaleTop5;
    public TextureHolder femaleBottom5;
    public TextureHolder femaleLowerArm;
    public TextureHolder femaleUpperArm;
    public TextureHolder femaleBoot1;
    public TextureHolder femaleBoot2;
    public TextureHolder femaleBoot3;
    public TextureHolder femaleLeg;
    /**
     * Male part textures, all 22 of which go into maleTiles. The male part list differs from the
     * female one, so the two tag lists differ and an index means different parts in each.
     */
    public TextureHolder maleFace;
    public TextureHolder maleJaw;
    public TextureHolder maleEye;
    public TextureHolder maleNose;
    public TextureHolder maleHair1;
    public TextureHolder maleHair2;
    public TextureHolder maleHair3;
    public TextureHolder maleHair4;
    public TextureHolder maleTop1;
    public TextureHolder maleBottom1;
    public TextureHolder maleTop2;
    public TextureHolder maleBottom2;
    public TextureHolder maleTop3;
    public TextureHolder maleBottom3;
    public TextureHolder maleLowerLeg;
    public TextureHolder maleUpperLeg;
    public TextureHolder maleLowerArm;
    public TextureHolder maleUpperArm1;
    public TextureHolder maleUpperArm2;
    public TextureHolder maleUpperArm3;
    public TextureHolder maleTopFoot;
    public TextureHolder maleBackFoot;

    /**
     * The 55 avatar builders in numeric order, so index 0 is avatar_01 and index 54 is avatar_55.
     */
    public List<AtlasBuilder> avatars;
    /**
     * Built by buildCharacter from the 27 female tiles and tags. Its base name is under
     * sprites/local, not under sprites/common where the source textures are.
     */
    public AtlasBuilder femaleCharacter;
    /**
     * Built the same way from the 22 male tiles and tags.
     */
    public AtlasBuilder maleCharacter;

    /**
     * Order matters here. Every texture field must be assigned before the lists are built, because
     * each add stores the field's value at that moment, and a later assignment would not reach the
     * list.
     */
    private CharacterAssets() {
        // The part textures, each tracking its placeholder image.
        femaleFace = track("sprites/common/character/femaleFace.png");
        femaleEyes = track("sprites/common/character/femaleEyes.png");
        femaleHairMain1 = track("sprites/common/character/femaleHairMain1.png");
        femaleHairBack1 = track("sprites/common/character/femaleHairBack1.png");
        femaleHairBun1 = track("sprites/common/character/femaleHairBun1.png");
        femaleHairMain2 = track("sprites/common/character/femaleHairMain2.png");
        femaleHairBack2 = track("sprites/common/character/femaleHairBack2.png");
        femaleHairBun2 = track("sprites/common/character/femaleHairBun2.png");
        femaleHairMain3 = track("sprites/common/character/femaleHairMain3.png");
        femaleHairBack3 = track("sprites/common/character/femaleHairBack3.png");
        femaleHairBun3 = track("sprites/common/character/femaleHairBun3.png");
        femaleTop1 = track("sprites/common/character/femaleTop1.png");
        femaleBottom1 = track("sprites/common/character/femaleBottom1.png");
        femaleTop2 = track("sprites/common/character/femaleTop2.png");
        femaleBottom2 = track("sprites/common/character/femaleBottom2.png");
        femaleTop3 = track("sprites/common/character/femaleTop3.png");
        femaleBottom3 = track("sprites/common/character/femaleBottom3.png");
        femaleTop4 = track("sprites/common/character/femaleTop4.png");
        femaleBottom4 = track("sprites/common/character/femaleBottom4.png");
        femaleTop5 = track("sprites/common/character/femaleTop5.png");
        femaleBottom5 = track("sprites/common/character/femaleBottom5.png");
        femaleLowerArm = track("sprites/common/character/femaleLowerArm.png");
        femaleUpperArm = track("sprites/common/character/femaleUpperArm.png");
        femaleBoot1 = track("sprites/common/character/femaleBoot1.png");
        femaleBoot2 = track("sprites/common/character/femaleBoot2.png");
        femaleBoot3 = track("sprites/common/character/femaleBoot3.png");
        femaleLeg = track("sprites/common/character/femaleLeg.png");
        maleFace = track("sprites/common/character/maleFace.png");
        maleJaw = track("sprites/common/character/maleJaw.png");
        maleEye = track("sprites/common/character/maleEye.png");
        maleNose = track("sprites/common/character/maleNose.png");
        maleHair1 = track("sprites/common/character/maleHair1.png");
        maleHair2 = track("sprites/common/character/maleHair2.png");
        maleHair3 = track("sprites/common/character/maleHair3.png");
        maleHair4 = track("sprites/common/character/maleHair4.png");
        maleTop1 = track("sprites/common/character/maleTop1.png");
        maleBottom1 = track("sprites/common/character/maleBottom1.png");
        maleTop2 = track("sprites/common/character/maleTop2.png");
        maleBottom2 = track("sprites/common/character/maleBottom2.png");
        maleTop3 = track("sprites/common/character/maleTop3.png");
        maleBottom3 = track("sprites/common/character/maleBottom3.png");
        maleLowerLeg = track("sprites/common/character/maleLowerLeg.png");
        maleUpperLeg = track("sprites/common/character/maleUpperLeg.png");
        maleLowerArm = track("sprites/common/character/maleLowerArm.png");
        maleUpperArm1 = track("sprites/common/character/maleUpperArm1.png");
        maleUpperArm2 = track("sprites/common/character/maleUpperArm2.png");
        maleUpperArm3 = track("sprites/common/character/maleUpperArm3.png");
        maleTopFoot = track("sprites/common/character/maleTopFoot.png");
        maleBackFoot = track("sprites/common/character/maleBackFoot.png");
        // Created before the character builds, but filled only by the loop at the end of the
        // constructor.
        avatars = new ArrayList<>();

        // femaleTiles and femaleTags are kept in step: each add to one is followed by the matching
        // add to the other, so index i in both refers to the same part and the sizes agree. This
        // matters because buildCharacter sizes the builder from the tile count and hands it the
        // tag array.
        List<TextureHolder> femaleTiles = new ArrayList<>();
        List<String> femaleTags = new ArrayList<>();

        femaleTiles.add(femaleFace);
        femaleTags.add("face");
        femaleTiles.add(femaleEyes);
        femaleTags.add("eyes");
        femaleTiles.add(femaleHairMain1);
        femaleTags.add("hairMain1");
        // For each hair style the bun comes before the back piece, unlike the field order. For
        // example, index 3 is hairBun1 and index 4 is hairBack1, so a tag's index follows this
        // list and not the field declarations.
        femaleTiles.add(femaleHairBun1);
        femaleTags.add("hairBun1");
        femaleTiles.add(femaleHairBack1);
        femaleTags.add("hairBack1");
        femaleTiles.add(femaleHairMain2);
        femaleTags.add("hairMain2");
        femaleTiles.add(femaleHairBun2);
        femaleTags.add("hairBun2");
        femaleTiles.add(femaleHairBack2);
        femaleTags.add("hairBack2");
        femaleTiles.add(femaleHairMain3);
        femaleTags.add("hairMain3");
        femaleTiles.add(femaleHairBun3);
        femaleTags.add("hairBun3");
        femaleTiles.add(femaleHairBack3);
        femaleTags.add("hairBack3");
        femaleTiles.add(femaleTop1);
        femaleTags.add("top1");
        femaleTiles.add(femaleBottom1);
        femaleTags.add("bottom1");
        femaleTiles.add(femaleTop2);
        femaleTags.add("top2");
        femaleTiles.add(femaleBottom2);
        femaleTags.add("bottom2");
        femaleTiles.add(femaleTop3);
        femaleTags.add("top3");
        femaleTiles.add(femaleBottom3);
        femaleTags.add("bottom3");
        femaleTiles.add(femaleTop4);
        femaleTags.add("top4");
        femaleTiles.add(femaleBottom4);
        femaleTags.add("bottom4");
        femaleTiles.add(femaleTop5);
        femaleTags.add("top5");
        femaleTiles.add(femaleBottom5);
        femaleTags.add("bottom5");
        femaleTiles.add(femaleLowerArm);
        femaleTags.add("lowerArm");
        femaleTiles.add(femaleUpperArm);
        femaleTags.add("upperArm");
        femaleTiles.add(femaleBoot1);
        femaleTags.add("boot1");
        femaleTiles.add(femaleBoot2);
        femaleTags.add("boot2");
        femaleTiles.add(femaleBoot3);
        femaleTags.add("boot3");
        femaleTiles.add(femaleLeg);
        femaleTags.add("leg");
        // With 27 tiles here, buildCharacter passes 27f as the fourth builder argument.
        femaleCharacter = buildCharacter(femaleTiles, femaleTags, "sprites/local/character/female");

        List<TextureHolder> maleTiles = new ArrayList<>();
        List<String> maleTags = new ArrayList<>();

        // Same paired-list rule as the female set. Each upper arm comes right after its top and
        // bottom, so outfit 1 takes indices 8 to 10.
        maleTiles.add(maleFace);
        maleTags.add("face");
        maleTiles.add(maleJaw);
        maleTags.add("jaw");
        maleTiles.add(maleEye);
        maleTags.add("eye");
        maleTiles.add(maleNose);
        maleTags.add("nose");
        maleTiles.add(maleHair1);
        maleTags.add("hair1");
        maleTiles.add(maleHair2);
        maleTags.add("hair2");
        maleTiles.add(maleHair3);
        maleTags.add("hair3");
        maleTiles.add(maleHair4);
        maleTags.add("hair4");
        maleTiles.add(maleTop1);
        maleTags.add("top1");
        maleTiles.add(maleBottom1);
        maleTags.add("bottom1");
        maleTiles.add(maleUpperArm1);
        maleTags.add("upperArm1");
        maleTiles.add(maleTop2);
        maleTags.add("top2");
        maleTiles.add(maleBottom2);
        maleTags.add("bottom2");
        maleTiles.add(maleUpperArm2);
        maleTags.add("upperArm2");
        maleTiles.add(maleTop3);
        maleTags.add("top3");
        maleTiles.add(maleBottom3);
        maleTags.add("bottom3");
        maleTiles.add(maleUpperArm3);
        maleTags.add("upperArm3");
        maleTiles.add(maleLowerArm);
        maleTags.add("lowerArm");
        maleTiles.add(maleLowerLeg);
        maleTags.add("lowerLeg");
        maleTiles.add(maleUpperLeg);
        maleTags.add("upperLeg");
        maleTiles.add(maleTopFoot);
        maleTags.add("topFoot");
        maleTiles.add(maleBackFoot);
        maleTags.add("backFoot");

        // With 22 tiles, the fourth builder argument is 22f.
        maleCharacter = buildCharacter(maleTiles, maleTags, "sprites/local/character/male");


        // Runs for 1 to 55 inclusive. Single-digit numbers get a leading zero so the base name
        // always has two digits: 7 becomes avatar_07, while 42 stays avatar_42.
        for (int i = 1; i <= 55; i++) {
            String name = String.valueOf(i);
            if (name.length() < 2) {
                name = "0" + name;
            }
            // Every avatar builder gets the same arguments; only the base name differs.
            AtlasBuilder avatar = new AtlasBuilder(256, 256 , 1.0f, 1.0f);
            avatar.setFilters(Linear, Linear).setBaseName("sprites/local/avatars/avatar_" + name);
            avatars.add(avatar);
        }
    }

    /**
     * Copies both lists into arrays and configures a new AtlasBuilder with the tile count as its
     * fourth argument, the tag array, linear filters and the given base name. The tag array is
     * sized from tags, not tiles, so callers must keep the two lengths equal.
     */
    private AtlasBuilder buildCharacter(List<TextureHolder> tiles, List<String> tags, String baseName) {
        TextureHolder[] tileArray = new TextureHolder[tiles.size()];
        for  (int i = 0; i < tiles.size(); i++) {
            tileArray[i] = tiles.get(i);
        }

        String[] tagsArray = new String[tags.size()];
        for  (int i = 0; i < tags.size(); i++) {
            tagsArray[i] = tags.get(i);
        }
        // For the female set this is new AtlasBuilder(10, 10, 1f, 27f).
        AtlasBuilder character = new AtlasBuilder(10, 10, 1f, (float)tiles.size());
        character.setTags(tagsArray).setFilters(Linear, Linear).setBaseName(baseName);
        return character;
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances.
     */
    public synchronized static CharacterAssets getInstance() {
        if (instance == null) {
            instance = new CharacterAssets();
        }
        return instance;
    }

    /**
     * Precondition: getInstance has already run, since instance is read directly and a null value
     * would throw NullPointerException. Only the two character builders are prepared; the avatar
     * builders are not touched.
     */
    public static void unload() {
        instance.maleCharacter.prepareFiles();
        instance.femaleCharacter.prepareFiles();
    }


    @Override
    public void dispose() {
        // The superclass's tracked textures are freed first, then both character builders and each
        // avatar builder. The static instance is left set here.
        super.dispose();
        femaleCharacter.dispose();
        maleCharacter.dispose();
        for (AtlasBuilder avatar : avatars) {
            avatar.dispose();
        }
    }
}
