/*
 * Tracks villagers in four lists: on the map, pending, other (retired or away) and present.
 * addPerson, addPending and retire each put a villager into exactly one of the first three, remove
 * it from the other two, and add it to the present list. It stays there until removePerson drops
 * it from all four. retire also detaches the villager from its home, job, tasks and dwelling tiles
 * and returns its need stocks to the village centre, while lookups and random picks search the
 * present list.
 */
package clans.village;

import clans.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PersonRegistry {
    /**
     * Copy-on-write lists let callers iterate while moves modify them without
     * ConcurrentModificationException; each write copies the list.
     */
    private List<Villager> allPersons;
    private List<Villager> pendingPersons;
    private List<Villager> presentPersons;
    private List<Villager> reservePersons;
    private VillageStage owner;

    public PersonRegistry(VillageStage owner) {
        this.allPersons = new CopyOnWriteArrayList<>();
        this.pendingPersons = new CopyOnWriteArrayList<>();
        this.presentPersons = new CopyOnWriteArrayList<>();
        this.reservePersons = new CopyOnWriteArrayList<>();
        this.owner = owner;
    }

    /** The villagers on the map. */
    public List<Villager> getVillagers() {
        // The live list is returned, so a caller adding to it bypasses the moves and the present
        // list.
        return this.allPersons;
    }

    /** The player's own person, before and after placing. */
    public List<Villager> getPendingPersons() {
        return this.pendingPersons;
    }

    /** Everyone moved in by any of the three moves. */
    public List<Villager> getPresentPersons() {
        return this.presentPersons;
    }

    /** Retired villagers and those away on an attack. */
    public List<Villager> getOtherVillagers() {
        return this.reservePersons;
    }

    /** Villagers on the map without a job. */
    public List<Villager> getWorkerless() {
        // A fresh list, so callers may change it without touching the registry.
        List<Villager> result = new ArrayList<>();
        for (Villager person : this.allPersons) {
            if (person.getJob() == null) {
                result.add(person);
            }
        }
        return result;
    }

    /** The homes of the villagers, each once. */
    public List<Tile2> getHomes() {
        List<Tile2> result = new ArrayList<>();
        for (Villager person : getAllPersonsWithPending()) {
            // The contains check keeps each home once even when several persons share it; pending
            // persons count, other villagers don't.
            if (person.getHome() != null && !result.contains(person.getHome())) {
                result.add(person.getHome());
            }
        }
        return result;
    }

    /** The player's own person: the one whose needs are saved, on the map, pending or away. */
    public Villager getPlayer() {
        // First match wins; null when no present person has saved needs.
        for (Villager person : this.presentPersons) {
            if (person.getNeeds().saved) {
                return person;
            }
        }
        return null;
    }

    /**
     * Map villagers followed by pending ones, in a new list; other villagers are left out.
     */
    public List<Villager> getAllPersonsWithPending() {
        List<Villager> result = new ArrayList<>();
        result.addAll(this.allPersons);
        result.addAll(this.pendingPersons);
        return result;
    }

    public void addPerson(Villager villager) {
        // The contains checks make each move idempotent: calling it twice still leaves one entry
        // per list.
        if (!this.allPersons.contains(villager)) {
            this.allPersons.add(villager);
        }
        this.pendingPersons.remove(villager);
        this.reservePersons.remove(villager);
        if (!this.presentPersons.contains(villager)) {
            this.presentPersons.add(villager);
        }
    }

    public void addPending(Villager villager) {
        if (!this.pendingPersons.contains(villager)) {
            this.pendingPersons.add(villager);
        }
        this.allPersons.remove(villager);
        this.reservePersons.remove(villager);
        if (!this.presentPersons.contains(villager)) {
            this.presentPersons.add(villager);
        }
    }

    public void retire(Villager villager) {
        if (!this.reservePersons.contains(villager)) {
            this.reservePersons.add(villager);
        }
        this.allPersons.remove(villager);
        this.pendingPersons.remove(villager);
        if (!this.presentPersons.contains(villager)) {
            this.presentPersons.add(villager);
        }
        if (villager.getHome() != null) {
            villager.getHome().getOccupants().remove(villager);
            villager.assignHome(null);
        }
        villager.actionQueue.clear();
        villager.setTalkTarget(null);
        villager.setJob(null);
        // Scans a fixed 15 by 15 grid from (0, 0) and expects a tile at each cell; any tile whose
        // dweller's settler is this villager is cleared.
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                Tile2 tile = this.owner.getVillage().getTile(x, y);
                if (tile.getDweller() != null && tile.getDweller().settler == villager) {
                    tile.setDweller(null);
                }
            }
        }
        // The stocks go back to the centre before the needs are cleared, so the transfer still sees
        // the counts.
        this.owner.getVillage().center.hoverTooltip.transferTo(villager.getNeeds().mediumNeeds);
        this.owner.getVillage().center.hoverTooltip.transferTo(villager.getNeeds().longNeeds);
        this.owner.getVillage().center.hoverTooltip.transferTo(villager.getNeeds().shortTermNeeds);
        villager.getNeeds().mediumNeeds.clearAll();
        villager.getNeeds().longNeeds.clearAll();
        villager.getNeeds().shortTermNeeds.clearAll();
    }

    /**
     * Drops the villager from all four lists without the clean-up retire does, so home, job and
     * tiles stay as they were.
     */
    public void removePerson(Villager villager) {
        this.allPersons.remove(villager);
        this.pendingPersons.remove(villager);
        this.reservePersons.remove(villager);
        this.presentPersons.remove(villager);
    }

    /**
     * Only present persons are searched, by exact title; a null id throws NullPointerException.
     */
    public Villager findById(String id) {
        for (Villager person : this.presentPersons) {
            if (id.equals(person.title)) {
                return person;
            }
        }
        return null;
    }

    public Villager pickRandomIdle() {
        if (getPresentPersons().isEmpty()) {
            return null;
        }
        List<Villager> freePersons = new ArrayList<>();
        Villager savedPerson = null;
        for (Villager person : getPresentPersons()) {
            // Persons with saved needs are held back, and if everyone is saved, the last saved
            // person seen is returned; e.g. [P(saved), B, C] picks B or C, while [P(saved)]
            // returns P.
            if (!person.getNeeds().saved) {
                freePersons.add(person);
            } else {
                savedPerson = person;
            }
        }
        return !freePersons.isEmpty() ? freePersons.get(RandomUtil.nextInt(freePersons.size())) : savedPerson;
    }

    public Villager pickRandomPresent() {
        if (getPresentPersons().isEmpty()) {
            return null;
        }
        // Copies the present list to a plain list before picking an index with RandomUtil.nextInt
        // over its size.
        List<Villager> presentPersons = new ArrayList<>();
        presentPersons.addAll(getPresentPersons());
        return presentPersons.get(RandomUtil.nextInt(presentPersons.size()));
    }
}
