/*
 * Carries one row of fourteen loosely typed fields through direct getters and setters, with no
 * derived values or checks. The fields mix strings, Integer and Float numbers and one Boolean.
 */
package clans.store.model;

/**
 * One row of the village_tile table, read and written by {@link clans.db.tables.VillageTileMapper}.
 */
public class ExtendedRecord {

	/**
	 * origin and target are free strings. Nothing here checks that they name existing rows or
	 * differ from each other.
	 */
	private String origin;
	private String target;
	/**
	 * rank and depth accept any int, negatives included.
	 */
	private Integer rank;
	private Integer depth;
	private String summary;
	private String note;
	private String code;
	private String text;
	/**
	 * Every numeric field is boxed and starts null, so code that unboxes weight, total, ratio,
	 * limit or position must handle a row where the value was never set.
	 */
	private Float weight;
	private Integer total;
	private Float ratio;
	private Integer limit;
	/**
	 * Unboxing an unset active flag throws NullPointerException.
	 */
	private Boolean active;
	private Integer position;

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public Integer getRank() {
		return rank;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Float getRatio() {
		return ratio;
	}

	public void setRatio(Float ratio) {
		this.ratio = ratio;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}
}
