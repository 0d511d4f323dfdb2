/*
 * Produces random names from two WordGenerator instances, one per dictionary file, which are both
 * loaded once when the constructor runs.
 */
package clans.util.common;

import clans.RandomUtil;

public class NameGenerator {
    private WordGenerator maleGenerator;
    private WordGenerator femaleGenerator;

    public NameGenerator() {
        this.maleGenerator = new WordGenerator("dictionary-male.txt");
        this.femaleGenerator = new WordGenerator("dictionary-female.txt");
    }

    public String generateName(final boolean male) {
        // With a partCount of 2, generate returns a prefix plus a suffix; each step above 2 adds
        // one middle part.
        final int partCount = RandomUtil.nextIntBetween(2, 4);
        WordGenerator wordGenerator;
        if (male) {
            wordGenerator = this.maleGenerator;
        }
        else {
            wordGenerator = this.femaleGenerator;
        }
        return wordGenerator.generate(partCount);
    }
}
