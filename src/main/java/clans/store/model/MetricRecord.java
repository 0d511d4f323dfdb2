/*
 * Holds one row of seventeen fields, three strings and fourteen Integer values, moved in and out
 * by plain accessors. The class computes none of the numeric fields from the others, so each holds
 * only what a caller set.
 */
package clans.store.model;

/**
 * One row of the map_tile table, read and written by {@link clans.db.tables.MapTileDao}.
 */
public class MetricRecord {

	private String key;
	private String value;
	/**
	 * No check keeps low at or below high, and either may be null or set in any order.
	 */
	private Integer low;
	private Integer high;
	private String unit;
	/**
	 * min, max, sum, avg, median, p90 and p99 are independent Integer fields. Nothing keeps min at
	 * or below max or ties sum and avg to count.
	 */
	private Integer min;
	private Integer max;
	private Integer sum;
	/**
	 * Because it is an Integer, avg can only hold a whole number, so whoever sets it must round or
	 * truncate a fractional average.
	 */
	private Integer avg;
	private Integer median;
	private Integer p90;
	private Integer p99;
	private Integer count;
	private Integer total;
	/**
	 * first, second and third are separate boxed fields, each null until set.
	 */
	private Integer first;
	private Integer second;
	private Integer third;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Integer getLow() {
		return low;
	}

	public void setLow(Integer low) {
		this.low = low;
	}

	public Integer getHigh() {
		return high;
	}

	public void setHigh(Integer high) {
		this.high = high;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Integer getMin() {
		return min;
	}

	public void setMin(Integer min) {
		this.min = min;
	}

	public Integer getMax() {
		return max;
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public Integer getSum() {
		return sum;
	}

	public void setSum(Integer sum) {
		this.sum = sum;
	}

	public Integer getAvg() {
		return avg;
	}

	public void setAvg(Integer avg) {
		this.avg = avg;
	}

	public Integer getMedian() {
		return median;
	}

	public void setMedian(Integer median) {
		this.median = median;
	}

	public Integer getP90() {
		return p90;
	}

	public void setP90(Integer p90) {
		this.p90 = p90;
	}

	public Integer getP99() {
		return p99;
	}

	public void setP99(Integer p99) {
		this.p99 = p99;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getFirst() {
		return first;
	}

	public void setFirst(Integer first) {
		this.first = first;
	}

	public Integer getSecond() {
		return second;
	}

	public void setSecond(Integer second) {
		this.second = second;
	}

	public Integer getThird() {
		return third;
	}

	public void setThird(Integer third) {
		this.third = third;
	}
}
