/*
 * Holds one outgoing trade entry: two id strings, a resource string and a Float range, each null
 * until set and stored unchecked by its setter.
 */
package clans.store.model;

/**
 * One row of the trade_out table, read and written by {@link clans.db.tables.TradeOutTable}.
 */
public class RangeRecord {

	private String tradeOutId;
	private String villageId;
	private String resource;
	/**
	 * range is a boxed Float, so null stands for an unset value and is not the same as 0.
	 */
	private Float range;

	public String getTradeOutId() {
		return tradeOutId;
	}

	public void setTradeOutId(String tradeOutId) {
		this.tradeOutId = tradeOutId;
	}

	public String getVillageId() {
		return villageId;
	}

	public void setVillageId(String villageId) {
		this.villageId = villageId;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public Float getRange() {
		return range;
	}

	public void setRange(Float range) {
		this.range = range;
	}
}
