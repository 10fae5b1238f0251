package gameplay.casinomobile.controls.superRoulette;

/**
 * This class is used to save super number: number, payout in Super Roulette
 */

public class RouletteSuperNumber {
    private int number;
    private int payout;
    /**
     * Starts hidden, and update() leaves it as is, so a reused item keeps its shown state until
     * show(false) is called.
     */
    private boolean show = false;

    public RouletteSuperNumber(int number, int payout) {
        update(number, payout);
    }

    public int getNumber() {
        return number;
    }

    public int getPayout() {
        return payout;
    }

    public boolean isShow() {
        return show;
    }

    public void show(boolean show) {
        this.show = show;
    }

    public void update(int number, int payout) {
        this.number = number;
        this.payout = payout;
    }
}
