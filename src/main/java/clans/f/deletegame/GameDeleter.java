/*
 * Removes every locally stored row belonging to one game by issuing condition strings to the
 * per-type store handlers. Deletion cascades in three levels: game-level rows keyed by gameId,
 * village-level rows keyed by each village's id, and rows keyed by ids read from village-level
 * records. Every parent row is queried before it is deleted, so the keys its children need are
 * still available. Schedule rows keyed by gameId are deleted last.
 */
package clans.f.deletegame;

import clans.store.KeyValueStore;
import clans.store.model.BatchRecord;
import clans.store.model.CountedEntry;
import clans.store.model.CountedRecord;
import clans.store.model.DetailedRecord;
import clans.store.model.ExtendedRecord;
import clans.store.model.GroupRecord;
import clans.store.model.IndexedRecord;
import clans.store.model.LabelRecord;
import clans.store.model.LinkRecord;
import clans.store.model.ListRecord;
import clans.store.model.MeasuredEntry;
import clans.store.model.PlanRecord;
import clans.store.model.ProfileRecord;
import clans.store.model.QueryRecord;
import clans.store.model.RangeRecord;
import clans.store.model.RatedRecord;
import clans.store.model.RateRecord;
import clans.store.model.ReportRecord;
import clans.store.model.ScheduleRecord;
import clans.store.model.ScoredRecord;
import clans.store.model.SequencedRecord;
import clans.store.model.StampedRecord;
import clans.store.model.TagRecord;
import clans.store.model.TextRecord;
import clans.store.model.ThresholdRecord;
import clans.store.model.VersionRecord;
import clans.store.model.VillageRecord;
import clans.store.model.WeightedRecord;

import java.util.List;

public class GameDeleter {

	public static void deleteGame(String gameId) {
		// This is the condition string handed to the handlers; for gameId g1 it reads gameId='g1'.
		String idCondition = "gameId='" + gameId + "'";
		// Villages and persons are read before the game-level deletes below remove them, because
		// their ids drive the village and person deletes later in this method.
		List<VillageRecord> villages = KeyValueStore.handlers.get(
				VillageRecord.class).query(idCondition);
		List<DetailedRecord> persons = KeyValueStore.handlers.get(
				DetailedRecord.class).query(idCondition);
		// Game based entities
		KeyValueStore.handlers.get(VillageRecord.class).delete(idCondition);
		KeyValueStore.handlers.get(DetailedRecord.class).delete(idCondition);
		KeyValueStore.handlers.get(WeightedRecord.class).delete(idCondition);
		KeyValueStore.handlers.get(MeasuredEntry.class).delete(idCondition);
		KeyValueStore.handlers.get(DetailedRecord.class).delete(idCondition);
		KeyValueStore.handlers.get(StampedRecord.class).delete(idCondition);

		// Each captured village scopes a second round of deletes, keyed by villageId.
		for (VillageRecord village : villages) {
			// Village based entities
			String propertyIdCondition = "villageId='" + village.getVillageId() + "'";

			KeyValueStore.handlers.get(ScoredRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(RatedRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(ThresholdRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(RateRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(RangeRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(TagRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(GroupRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(VersionRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(CountedRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(CountedEntry.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(IndexedRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(SequencedRecord.class).delete(
					propertyIdCondition);

			// These four loops collect child keys from list, extended, profile and plan rows.
			// Those parent rows are only deleted after all four loops have run.
			for (ListRecord record : KeyValueStore.handlers.get(
					ListRecord.class).query(propertyIdCondition)) {
				// The list row's name is matched against the personId column of report and batch
				// rows.
				String nameCondition = "personId='" + record.getName() + "'";
				KeyValueStore.handlers.get(ReportRecord.class).delete(
						nameCondition);
				KeyValueStore.handlers.get(BatchRecord.class).delete(
						nameCondition);
			}
			for (ExtendedRecord record : KeyValueStore.handlers.get(
					ExtendedRecord.class).query(propertyIdCondition)) {
				String nameCondition = "villageTileId='" + record.getOrigin()
						+ "'";
				KeyValueStore.handlers.get(TextRecord.class).delete(
						nameCondition);
			}
			for (ProfileRecord record : KeyValueStore.handlers.get(
					ProfileRecord.class).query(propertyIdCondition)) {
				String nameCondition = "questId='" + record.getName() + "'";
				KeyValueStore.handlers.get(LinkRecord.class).delete(
						nameCondition);
			}
			for (PlanRecord record : KeyValueStore.handlers.get(
					PlanRecord.class).query(propertyIdCondition)) {
				String nameCondition = "remoteVillageId='"
						+ record.getId() + "'";
				KeyValueStore.handlers.get(QueryRecord.class).delete(
						nameCondition);
			}
			// The parent rows go only now, because their children's keys have already been read
			// above.
			KeyValueStore.handlers.get(ListRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(ExtendedRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(ProfileRecord.class).delete(
					propertyIdCondition);
			KeyValueStore.handlers.get(PlanRecord.class).delete(
					propertyIdCondition);
		}

		// Persons captured at the start supply the personId keys used for the label deletes.
		for (DetailedRecord record : persons) {
			String nameCondition = "personId='" + record.getName() 
					+ "'";
			KeyValueStore.handlers.get(LabelRecord.class).delete(
					nameCondition);
		}
		// Game based entities
		KeyValueStore.handlers.get(ScheduleRecord.class).delete(idCondition);
	}
}
