/*
 * Recolours a roulette result by half: balls 1 to 18 count as blue, 19 and above as red, and 0 as
 * neither.
 */
package gameplay.casinomobile.controls.stats.roulette;

import gameplay.casinomobile.domains.RouletteResult;

public class RouletteBSResult extends RouletteResult {

    @Override
    public boolean blue() {
        return ball > 0 && ball <= 18;
    }

    @Override
    public boolean red() {
        return ball >= 19;
    }
}
