/*
 * Holds one profile row as boxed scalar fields with getter and setter pairs, plus three lists that
 * have getters only. Scalars start null, so an unset column reads back as null. The lists are
 * created with the object and never replaced, so callers fill them through the returned reference
 * and can rely on them never being null.
 */
package clans.store.model;

import clans.biome.Produce;
import clans.biome.Resource;
import clans.biome.Upgrade;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the quest table, read and written by {@link clans.db.tables.QuestDao}.
 */
public class ProfileRecord {

	private String name;
	private String nickname;
	private String email;
	private String phone;
	/**
	 * These Integer and Float values unbox when used in arithmetic or in a comparison with
	 * primitives, which throws NullPointerException while they are still null.
	 */
	private Integer age;
	private Float height;
	private Float weight;
	private Float rating;
	private Float score;
	private String bio;
	/**
	 * active and verified are Boolean objects, so they hold three states: true, false and null for
	 * unset. A plain if on one of them fails while it is null.
	 */
	private Boolean active;
	private Boolean verified;
	private Float balance;
	private Integer pageCount;
	private Integer level;
	private Float ratio;
	private Integer limit;
	/**
	 * Each getter below returns this same list, not a copy, so adding or clearing through it
	 * changes the record directly. Every instance creates its own three lists.
	 */
	private List<Resource> notes = new ArrayList<Resource>();
	private List<Produce> reminders = new ArrayList<Produce>();
	private List<Upgrade> tasks = new ArrayList<Upgrade>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public Float getHeight() {
		return height;
	}

	public void setHeight(Float height) {
		this.height = height;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}

	public Float getRating() {
		return rating;
	}

	public void setRating(Float rating) {
		this.rating = rating;
	}

	public Float getScore() {
		return score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Boolean getVerified() {
		return verified;
	}

	public void setVerified(Boolean verified) {
		this.verified = verified;
	}

	public Float getBalance() {
		return balance;
	}

	public void setBalance(Float balance) {
		this.balance = balance;
	}

	public Integer getPageCount() {
		return pageCount;
	}

	public void setPageCount(Integer pageCount) {
		this.pageCount = pageCount;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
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

	public List<Resource> getNotes() {
		return notes;
	}

	public List<Produce> getReminders() {
		return reminders;
	}

	public List<Upgrade> getTasks() {
		return tasks;
	}
}
