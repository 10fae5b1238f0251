/*
 * Plain data holder pairing a table number and a position with an array of string values.
 */
package gameplay.casinomobile.domains.messages;

public class BlackJackActionMessage {
    public int table;
    public int pos;
    public String[] value;

}
