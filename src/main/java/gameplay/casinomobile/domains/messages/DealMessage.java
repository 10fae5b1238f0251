/*
 * Plain data holder for one card string tied to a table, a position and a boolean flag.
 */
package gameplay.casinomobile.domains.messages;

public class DealMessage {
    public int table;
    public int pos;
    public String card;
    public boolean u;

}
