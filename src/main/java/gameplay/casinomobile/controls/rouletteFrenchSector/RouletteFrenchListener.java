package gameplay.casinomobile.controls.rouletteFrenchSector;

import java.util.List;

/**
 * Notified on each touch-down that selects a number or a sector.
 */
public interface RouletteFrenchListener {
    /**
     * @param listName selected code values
     * @param neighbours set true if user click "Voisins du zero"
     * */
    void onRouletteFrenchChose(List<String> listName, boolean neighbours);
}
