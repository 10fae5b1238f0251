/*
 * Wraps a Colordice result so that its color accessors report the even/odd outcome: blue returns
 * odd, red returns even and green returns tie, each copied once when the wrapper is constructed.
 */
package gameplay.casinomobile.controls.stats.colordice;

import gameplay.casinomobile.domains.ColordiceResult;

/**
 * Colordice Even/Odd Result
 */
public class ColordiceOEResult extends ColordiceResult {
    private boolean _odd;
    private boolean _even;
    private boolean _tie;

    public ColordiceOEResult(ColordiceResult result) {
        _odd = result.odd();
        _even = result.even();
        _tie = result.tie();
    }

    public boolean blue() {
        return _odd;
    }
    public boolean red() {
        return _even;
    }
    public boolean green() {
        return _tie;
    }
}
