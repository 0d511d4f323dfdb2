/*
 * Maps ProfileRecord objects to the twenty-column "quest" table. insertChunk reads strings,
 * integers, floats and two 0/1 flags by position, then rebuilds three enum lists (Resource,
 * Produce and Upgrade) from semicolon-joined names. toSqlValues writes the same fields back in
 * column order, using the three join helpers for the last three columns. Flags, lists and the
 * nullable bio field each have their own encoding, so every read must mirror its write.
 */
package clans.db.tables;

import app.database.ColumnType;
import app.database.TableBuilder;
import app.database.dao.AbstractDao;
import app.database.dao.Dao;
import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import clans.store.model.ProfileRecord;
import java.util.List;

public class QuestDao extends AbstractDao implements Dao {
    public QuestDao() {
        tableName = "quest";
        builder = new TableBuilder(tableName)
          .addColumn("questId", ColumnType.TEXT, true)
          .addColumn("persistentQuestId", ColumnType.TEXT)
          .addColumn("villageId", ColumnType.TEXT)
          .addColumn("level", ColumnType.TEXT)
          .addColumn("place", ColumnType.INTEGER)
          .addColumn("goalStrength", ColumnType.REAL)
          .addColumn("attackersStrength", ColumnType.REAL)
          .addColumn("time", ColumnType.REAL)
          .addColumn("duration", ColumnType.REAL)
          .addColumn("endTime", ColumnType.TEXT)
          .addColumn("started", ColumnType.INTEGER)
          .addColumn("aborted", ColumnType.INTEGER)
          .addColumn("nextMilestone", ColumnType.REAL)
          .addColumn("totalMilestones", ColumnType.INTEGER)
          .addColumn("milestones", ColumnType.INTEGER)
          .addColumn("harm", ColumnType.REAL)
          .addColumn("money", ColumnType.INTEGER)
          .addColumn("reward", ColumnType.TEXT)
          .addColumn("seeds", ColumnType.TEXT)
          .addColumn("items", ColumnType.TEXT)
        ;
    }

    // Doubles single quotes so the value stays inside its SQL literal.
    private static String escape(String value) {
        // For example, it's becomes it''s, and null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Joins the Resource names for the rewards column. Names [A, B] give "A;B", and an empty list
     * gives "". Enum names are Java identifiers, so they hold neither ';' nor a quote.
     */
    private StringBuilder joinRewardNames(ProfileRecord values) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Resource reward : values.getNotes()) {
            if (!first)
                sb.append(";");
            first = false;
            sb.append(reward.name());
        }
        return sb;
    }

    /**
     * Same scheme as the rewards join, applied to the Produce list stored in the seeds column.
     */
    private StringBuilder joinSeedNames(ProfileRecord values) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Produce seed : values.getReminders()) {
            if (!first)
                sb.append(";");
            first = false;
            sb.append(seed.name());
        }
        return sb;
    }

    /**
     * Same scheme again, applied to the Upgrade list written to the last column.
     */
    private StringBuilder joinItemNames(ProfileRecord values) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Upgrade item : values.getTasks()) {
            if (!first)
                sb.append(";");
            first = false;
            sb.append(item.name());
        }
        return sb;
    }

    /**
     * Reads the row by index in builder column order. REAL columns go through the inherited
     * readFloat helper, while INTEGER and TEXT columns are cast directly.
     */
    public ProfileRecord insertChunk(List<Object> result) {
        ProfileRecord values = new ProfileRecord();
        values.setName((String)result.get(0));
        values.setNickname((String)result.get(1));
        values.setEmail((String)result.get(2));
        values.setPhone((String)result.get(3));
        values.setAge((Integer)result.get(4));
        values.setHeight(readFloat(result, 5));
        values.setWeight(readFloat(result, 6));
        values.setRating(readFloat(result, 7));
        values.setScore(readFloat(result, 8));
        values.setBio((String)result.get(9));
        // A stored 1 means true, and any other integer, such as 0 or 2, reads as false. A null
        // value throws NullPointerException when unboxed for the comparison.
        values.setActive((Integer)result.get(10) == 1);
        values.setVerified((Integer)result.get(11) == 1);
        values.setBalance(readFloat(result, 12));
        values.setPageCount((Integer)result.get(13));
        values.setLevel((Integer)result.get(14));
        values.setRatio(readFloat(result, 15));
        values.setLimit((Integer)result.get(16));
        // Splitting "" yields one empty string, which is skipped, so an empty column gives an
        // empty list, while "A;B" adds A then B. An unknown name makes valueOf throw
        // IllegalArgumentException, and a null column throws on split.
        String[] rewards = ((String) result.get(17)).split(";");
        for (String reward : rewards) {
            if (reward.isEmpty())
                continue;
            values.getNotes().add(Resource.valueOf(reward));
        }
        // The seeds list is decoded the same way, into Produce values.
        String[] seeds = ((String) result.get(18)).split(";");
        for (String seed : seeds) {
            if (seed.isEmpty())
                continue;
            values.getReminders().add(Produce.valueOf(seed));
        }
        // The items list is decoded the same way, into Upgrade values.
        String[] items = ((String) result.get(19)).split(";");
        for (String item : items) {
            if (item.isEmpty())
                continue;
            values.getTasks().add(Upgrade.valueOf(item));
        }
        return values;
    }

    /**
     * Fields go out in the column order insertChunk reads. Numbers are unquoted and use their
     * toString, so a null number appends bare null.
     */
    public String toSqlValues(ProfileRecord values) {
        StringBuilder b = new StringBuilder();
        b.append("(");
        String s0 = values.getName();
        b.append("'" + escape(s0) + "'");
        b.append(",");
        String s1 = values.getNickname();
        b.append("'" + escape(s1) + "'");
        b.append(",");
        String s2 = values.getEmail();
        b.append("'" + escape(s2) + "'");
        b.append(",");
        String s3 = values.getPhone();
        b.append("'" + escape(s3) + "'");
        b.append(",");
        Integer i4 = values.getAge();
        b.append(i4);
        b.append(",");
        Float f5 = values.getHeight();
        b.append(f5);
        b.append(",");
        Float f6 = values.getWeight();
        b.append(f6);
        b.append(",");
        Float f7 = values.getRating();
        b.append(f7);
        b.append(",");
        Float f8 = values.getScore();
        b.append(f8);
        b.append(",");
        String s9 = values.getBio();
        // Bio is the one string here that becomes SQL NULL when absent, because the String-typed
        // ternary appends bare null. The other strings are always wrapped in quotes.
        b.append(s9 != null ? "'" + escape(s9) + "'" : null);
        b.append(",");
        Boolean b10 = values.getActive();
        // Unboxing requires active and verified to be non-null. True writes 1 and false writes 0,
        // matching the == 1 test on read.
        b.append(b10 ? 1 : 0);
        b.append(",");
        Boolean b11 = values.getVerified();
        b.append(b11 ? 1 : 0);
        b.append(",");
        Float f12 = values.getBalance();
        b.append(f12);
        b.append(",");
        Integer i13 = values.getPageCount();
        b.append(i13);
        b.append(",");
        Integer i14 = values.getLevel();
        b.append(i14);
        b.append(",");
        Float f15 = values.getRatio();
        b.append(f15);
        b.append(",");
        Integer i16 = values.getLimit();
        b.append(i16);
        b.append(",");
        // The three lists fill the last three columns in the order rewards, seeds, items, matching
        // indexes 17 to 19 on read.
        b.append("'" + joinRewardNames(values).toString() + "'");
        b.append(",");
        b.append("'" + joinSeedNames(values).toString() + "'");
        b.append(",");
        b.append("'" + joinItemNames(values).toString() + "'");
        b.append(")");
        return b.toString();
    }

    @Override
    public String toValues(Object values) {
        // The cast throws ClassCastException unless a ProfileRecord is passed.
        return toSqlValues((ProfileRecord) values);
    }

    @Override
    public Object mapRow(List result) {
        return insertChunk(result);
    }
}
