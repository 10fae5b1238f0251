/*
 * One row of a payout table: string resource ids for the bet and its payout, plus a left padding
 * in pixels that defaults to zero.
 */
package gameplay.casinomobile.controls.payout;

public class Payout {
    public int desc;
    public int pay;
    public int padding;

    public Payout(int desc, int pay) {
        super();
        this.desc = desc;
        this.pay = pay;
        this.padding = 0;
    }

    public Payout(int desc, int pay, int padding) {
        super();
        this.desc = desc;
        this.pay = pay;
        this.padding = padding;
    }
}
