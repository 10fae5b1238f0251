/*
 * Recolours a roulette result by parity: odd counts as blue and even as red, while green is left
 * as RouletteResult decides it.
 */
package gameplay.casinomobile.controls.stats.roulette;

import gameplay.casinomobile.domains.RouletteResult;

public class RouletteOEResult extends RouletteResult {

    @Override
    public boolean blue() {
        return super.odd();
    }

    @Override
    public boolean red() {
        return super.even();
    }

    @Override
    public boolean green() {
        return super.green();
    }
}
