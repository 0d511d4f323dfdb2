package clans.workshop;

import clans.village.Villager;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import java.util.ArrayList;
import java.util.List;

/** Looks for the game's actors and a villager's current step, for the simulation tests of this package. */
final class VillageTrips {

    private VillageTrips() {
    }

    /** Every actor of the given type under the given actors, depth first. */
    static <T> List<T> find(Iterable<b_2> actors, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (b_2 actor : actors) {
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
            if (actor instanceof e) {
                found.addAll(find(((e) actor).U(), type));
            }
        }
        return found;
    }

    /** The villager's current queue, by class name ("" when idle). */
    static String current(Villager v) {
        Object task = v.actionQueue.peekNext();
        return task == null ? "" : task.getClass().getSimpleName();
    }
}
