/*
 * Static object pools that hand out reusable lists, maps, sets, DrawParams and ExtendedRecord
 * instances, each pool pairing a newInstance factory with a reset routine. The three collection
 * pools build anonymous subclasses whose hashCode is the identity hash, and their reset empties
 * the collection. The record pool's reset nulls four fields, while the DrawParams pool's reset
 * leaves the object as it was.
 */
package clans.assets;

import clans.DrawParams;
import clans.util.ObjectPool;
import clans.store.model.ExtendedRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Pools {

    public static final ObjectPool<List> listPool = new ObjectPool<List>(1000) {

        @Override
        protected List newInstance() {
            return newList();
        }

        @Override
        public void reset(List object) {
            // clear keeps the same list object, so its identity hash, and its place in any
            // hash-keyed container, stay valid across reuse.
            object.clear();
        }

        protected ArrayList newList() {
            // identity hash so a pooled collection stays findable after its contents change
            return new ArrayList() {
                @Override
                public int hashCode() {
                    return System.identityHashCode(this);
                }
            };
        }
    };

    public static final ObjectPool<Map> mapPool = new ObjectPool<Map>(1000) {

        @Override
        protected Map newInstance() {
            return newMap();
        }

        @Override
        public void reset(Map object) {
            object.clear();
        }

        protected Map newMap() {
            // Identity hash here too: HashMap's own hashCode sums its entries, so it would change
            // with every put.
            return new HashMap() {
                @Override
                public int hashCode() {
                    return System.identityHashCode(this);
                }
            };
        }
    };

    public static final ObjectPool<DrawParams> frameSetPool = new ObjectPool<DrawParams>(1000) {

        @Override
        protected DrawParams newInstance() {
            return newDrawParams();
        }

        @Override
        public void reset(DrawParams object) {
        }

        protected DrawParams newDrawParams() {
            return new DrawParams();
        }
    };

    public static final ObjectPool<Set> setPool = new ObjectPool<Set>(1000) {

        @Override
        protected Set newInstance() {
            return newSet();
        }

        @Override
        public void reset(Set object) {
            object.clear();
        }

        protected Set newSet() {
            // HashSet's own hashCode is the sum of its elements' hashes; the identity override
            // keeps it fixed while the elements change.
            return new HashSet() {
                @Override
                public int hashCode() {
                    return System.identityHashCode(this);
                }
            };
        }
    };

    public static final ObjectPool<ExtendedRecord> extendedRecordPool = new ObjectPool<ExtendedRecord>(1000) {

        @Override
        protected ExtendedRecord newInstance() {
            return newRecord();
        }

        @Override
        public void reset(ExtendedRecord object) {
            // The four names Village2 sets only when present go back to null, so a reused record
            // does not carry the last tile's values.
            object.setSummary(null);
            object.setNote(null);
            object.setCode(null);
            object.setText(null);
        }

        protected ExtendedRecord newRecord() {
            return new ExtendedRecord();
        }

    };
}
