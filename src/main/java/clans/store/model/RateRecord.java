/*
 * Holds one incoming trade entry: two id strings, a resource string and a Float rate, each null
 * until set and stored unchecked by its setter.
 */
package clans.store.model;

/**
 * One row of the trade_in table, read and written by {@link clans.db.tables.TradeInTable}.
 */
public class RateRecord {

	private String tradeInId;
	private String villageId;
	private String resource;
	/**
	 * rate is a boxed Float, so an unset value is null rather than 0, and unboxing it while null
	 * throws NullPointerException.
	 */
	private Float rate;

	public String getTradeInId() {
		return tradeInId;
	}

	public void setTradeInId(String tradeInId) {
		this.tradeInId = tradeInId;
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

	public Float getRate() {
		return rate;
	}

	public void setRate(Float rate) {
		this.rate = rate;
	}
}
