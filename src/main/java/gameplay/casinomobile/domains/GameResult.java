/*
 * Base for trend results that keeps a goodRoad flag and a subType for subclasses to read, and
 * defaults is to false and pearlColor to -1 until a subclass overrides them.
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

public abstract class GameResult implements Trendable {
    protected int subType = 0;

    private boolean goodRoad = false;

    @Override
    public boolean isGoodRoad() {
        return goodRoad;
    }

    public void setGoodRoad(boolean goodRoad) {
        this.goodRoad = goodRoad;
    }

    @Override
    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public boolean is(int type) {
        return false;
    }

    @Override
    public int pearlColor() {
        return -1;
    }
}
