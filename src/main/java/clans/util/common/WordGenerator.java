/*
 * Builds random words from a dictionary of prefixes, middle parts and suffixes. The constructor
 * calls load, which reads the file through the shared asset manager and sorts each line into one
 * of three lists by its first character. generate then draws one prefix, partCount minus two
 * middles and one suffix. It rejects any middle or suffix whose -c or -v marker conflicts with how
 * the previous part ends. Entries are stored lower-cased, together with their markers and any text
 * after the first space, and stripMarker removes both when the word is assembled.
 */
package clans.util.common;

import app.animation.Shared;

import java.util.ArrayList;

public class WordGenerator {
    /**
     * Letters are looked up after lower-casing. A final letter found in neither list counts as a
     * consonant ending in generate.
     */
    private static final char[] vowels = new char[]{'a', 'e', 'i', 'o', 'u', 'ä', 'ö', 'õ', 'ü', 'y', 'ą', 'ę', 'ó'};
    private static final char[] consonants = new char[]{'b', 'c', 'd', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'p', 'q', 'r', 's', 't', 'v', 'w', 'x', 'ć', 'ś', 'ż', 'ź', 'ń', 'ł'};
    ArrayList<String> prefixes;
    ArrayList<String> middles;
    ArrayList<String> suffixes;
    private String fileName;

    public WordGenerator(final String fileName) {
        this.prefixes = new ArrayList<String>();
        this.middles = new ArrayList<String>();
        this.suffixes = new ArrayList<String>();
        this.fileName = fileName;
        this.load();
    }

    private String capitalize(final String s) {
        // Needs at least one character, since substring(0, 1) throws on an empty string.
        return s.substring(0, 1).toUpperCase().concat(s.substring(1));
    }

    // Parts marked "-c" may only follow a consonant, parts marked "-v" only a vowel
    private boolean hasCMarker(final String entry) {
        // substring(1) skips the first character, so a marker is found anywhere after it. For
        // example, "ra -c" matches.
        return entry.substring(1).contains("-c");
    }

    private boolean hasVMarker(final String entry) {
        return entry.substring(1).contains("-v");
    }

    /**
     * Trims, drops one leading + or -, and keeps the first space-separated token, so " -ka -v"
     * gives "ka".
     */
    private String stripMarker(final String entry) {
        String stripped = entry.trim();
        if (stripped.charAt(0) == '+' || stripped.charAt(0) == '-') {
            stripped = stripped.substring(1);
        }
        return stripped.split(" ")[0];
    }

    private boolean startsWithVowel(final String text) {
        return String.copyValueOf(WordGenerator.vowels).contains(String.valueOf(text.charAt(0)).toLowerCase());
    }

    private boolean startsWithConsonant(final String text) {
        return String.copyValueOf(WordGenerator.consonants).contains(String.valueOf(text.charAt(0)).toLowerCase());
    }

    private boolean endsWithVowel(final String text) {
        return String.copyValueOf(WordGenerator.vowels).contains(String.valueOf(text.charAt(text.length() - 1)).toLowerCase());
    }

    public String generate(final int partCount) {
        // The index runs from 0 to size minus 1. An empty prefix list makes the get call below
        // throw.
        final int prefixIndex = (int) (Math.random() * this.prefixes.size());
        // 1: previous part ends with a vowel, 2: with a consonant
        int previousEnding = this.endsWithVowel(this.stripMarker(this.prefixes.get(prefixIndex))) ? 1 : 2;
        // Only the first partCount minus 2 slots are filled and read. A partCount of 3 uses one
        // middle, 2 uses none, and 1 yields the prefix alone.
        final int[] middleIndices = new int[partCount];
        int i = 0;
        while (i < middleIndices.length - 2) {
            // Keeps drawing until it finds a middle allowed after the previous ending. The
            // dictionary therefore needs at least one such entry for each kind of ending.
            do {
                middleIndices[i] = (int) (Math.random() * this.middles.size());
            } while ((previousEnding == 1 && this.hasCMarker(this.middles.get(middleIndices[i]))) || (previousEnding == 2 && this.hasVMarker(this.middles.get(middleIndices[i]))));
            // The ending is taken from the stripped text, so markers and any trailing words do not
            // count as the last letter.
            if (this.endsWithVowel(this.stripMarker(this.middles.get(middleIndices[i])))) {
                previousEnding = 1;
            }
            else {
                previousEnding = 2;
            }
            ++i;
        }
        int suffixIndex;
        // The suffix is drawn under the same rule even when partCount is 1, although it is then
        // left out.
        do {
            suffixIndex = (int) (Math.random() * this.suffixes.size());
        } while ((previousEnding == 1 && this.hasCMarker(this.suffixes.get(suffixIndex))) || (previousEnding == 2 && this.hasVMarker(this.suffixes.get(suffixIndex))));
        // Only the prefix is capitalised; the middles and the suffix stay lower-case. For example,
        // "ka", "ri" and "ssa" combine to "Karissa".
        String word = this.capitalize(this.stripMarker(this.prefixes.get(prefixIndex).toLowerCase()));
        for (int k = 0; k < middleIndices.length - 2; ++k) {
            word = word.concat(this.stripMarker(this.middles.get(middleIndices[k]).toLowerCase()));
        }
        if (partCount > 1) {
            word = word.concat(this.stripMarker(this.suffixes.get(suffixIndex).toLowerCase()));
        }
        return word;
    }

    // Lines starting with '-' are prefixes, '+' suffixes, all others middle parts
    public void load() {
        // load and then finishLoadingAsset must both run before get, which returns the whole file
        // as one String.
        Shared.assetManager.load(this.fileName, String.class);
        Shared.assetManager.finishLoadingAsset(this.fileName);
        // Splits on the platform line separator. A file written with other line endings either
        // stays a single line or keeps a carriage return at the end of each entry.
        final String[] lines = ((String) Shared.assetManager.get(this.fileName)).split(System.getProperty("line.separator"));
        for (int i = 0; i < lines.length; ++i) {
            String line = lines[i];
            // Empty lines are skipped.
            if (line != null && !line.equals("")) {
                ArrayList<String> list;
                if (line.charAt(0) == '-') {
                    list = this.prefixes;
                    line = line.substring(1);
                }
                else if (line.charAt(0) == '+') {
                    list = this.suffixes;
                    line = line.substring(1);
                }
                else {
                    list = this.middles;
                }
                // Lines are lower-cased here, so a marker written as -C or -V still matches the
                // lower-case checks.
                list.add(line.toLowerCase());
            }
        }
    }
}
