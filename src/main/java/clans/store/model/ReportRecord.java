/*
 * Holds one job row as boxed fields with getter and setter pairs, plus one primitive flag that has
 * only a getter. Boxed fields start null, so a column that was never set reads back as null, and
 * the Boolean ones hold three states. Setters store values without checks.
 */
package clans.store.model;

/**
 * One row of the village_person_job table, read and written by {@link clans.db.tables.VillagePersonJobTable}.
 */
public class ReportRecord {

	private String personJobId;
	private String personId;
	/**
	 * type and queueType are plain Integers, and nothing here limits them to known codes.
	 */
	private Integer type;
	private Integer queueType;
	/**
	 * position and actionCount accept any Integer, including negatives and null.
	 */
	private Integer position;
	private Integer actionCount;
	/**
	 * gridX and gridY are boxed, so unboxing either while it is null throws NullPointerException.
	 */
	private Integer gridX;
	private Integer gridY;
	private String waProductionType;
	/**
	 * The wa flags are Boolean objects, so a plain if on one fails with NullPointerException while
	 * it is unset. Boolean.TRUE.equals is the test that tolerates null.
	 */
	private Boolean waSingle;
	private Boolean waSemiSingle;
	private Boolean waTransport;
	private Boolean waFirst;
	private Boolean waFinished;
	private Boolean waAbort;
	/**
	 * progress and waTotalTime are independent Floats. Nothing here relates one to the other or
	 * checks either for range.
	 */
	private Float progress;
	private Float waTotalTime;
	/**
	 * waHaveIngredients and waWorkingOnAdditional follow the same three-state rule as the other
	 * Boolean flags.
	 */
	private Boolean waHaveIngredients;
	private Boolean waWorkingOnAdditional;
	/**
	 * upNewType is a string stored as given, and null means no value was set.
	 */
	private String upNewType;
	/** Not a column: GoToWorkQueue reads it and nothing writes it, so it stays false. */
	private boolean interruptible;

	public String getPersonJobId() {
		return personJobId;
	}

	public void setPersonJobId(String personJobId) {
		this.personJobId = personJobId;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getQueueType() {
		return queueType;
	}

	public void setQueueType(Integer queueType) {
		this.queueType = queueType;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public Integer getActionCount() {
		return actionCount;
	}

	public void setActionCount(Integer actionCount) {
		this.actionCount = actionCount;
	}

	public Integer getGridX() {
		return gridX;
	}

	public void setGridX(Integer gridX) {
		this.gridX = gridX;
	}

	public Integer getGridY() {
		return gridY;
	}

	public void setGridY(Integer gridY) {
		this.gridY = gridY;
	}

	public String getWaProductionType() {
		return waProductionType;
	}

	public void setWaProductionType(String waProductionType) {
		this.waProductionType = waProductionType;
	}

	public Boolean getWaSingle() {
		return waSingle;
	}

	public void setWaSingle(Boolean waSingle) {
		this.waSingle = waSingle;
	}

	public Boolean getWaSemiSingle() {
		return waSemiSingle;
	}

	public void setWaSemiSingle(Boolean waSemiSingle) {
		this.waSemiSingle = waSemiSingle;
	}

	public Boolean getWaTransport() {
		return waTransport;
	}

	public void setWaTransport(Boolean waTransport) {
		this.waTransport = waTransport;
	}

	public Boolean getWaFirst() {
		return waFirst;
	}

	public void setWaFirst(Boolean waFirst) {
		this.waFirst = waFirst;
	}

	public Boolean getWaFinished() {
		return waFinished;
	}

	public void setWaFinished(Boolean waFinished) {
		this.waFinished = waFinished;
	}

	public Boolean getWaAbort() {
		return waAbort;
	}

	public void setWaAbort(Boolean waAbort) {
		this.waAbort = waAbort;
	}

	public Float getProgress() {
		return progress;
	}

	public void setProgress(Float progress) {
		this.progress = progress;
	}

	public Float getWaTotalTime() {
		return waTotalTime;
	}

	public void setWaTotalTime(Float waTotalTime) {
		this.waTotalTime = waTotalTime;
	}

	public Boolean getWaHaveIngredients() {
		return waHaveIngredients;
	}

	public void setWaHaveIngredients(Boolean waHaveIngredients) {
		this.waHaveIngredients = waHaveIngredients;
	}

	public Boolean getWaWorkingOnAdditional() {
		return waWorkingOnAdditional;
	}

	public void setWaWorkingOnAdditional(Boolean waWorkingOnAdditional) {
		this.waWorkingOnAdditional = waWorkingOnAdditional;
	}

	public String getUpNewType() {
		return upNewType;
	}

	public void setUpNewType(String upNewType) {
		this.upNewType = upNewType;
	}

	/**
	 * Returns a primitive boolean, so callers get false rather than null and need no null test.
	 */
	public boolean isInterruptible() {
		return interruptible;
	}
}
