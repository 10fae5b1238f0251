/*
 * Wraps a SicboResult for the odd/even trend, copying its odd and even flags and reporting odd as
 * blue, even as red, and neither flag as green.
 */
package gameplay.casinomobile.controls.stats.sicbo;

import gameplay.casinomobile.domains.SicboResult;

public class SicboOEResult extends SicboResult {
    private boolean _odd;
    private boolean _even;

    public SicboOEResult(SicboResult sicboResult) {
        _odd = sicboResult.odd();
        _even = sicboResult.even();
    }

    @Override
    public boolean blue() {
        return this._odd;
    }

    @Override
    public boolean green() {
        return !this._even && !this._odd;
    }

    @Override
    public boolean red() {
        return this._even;
    }
}
