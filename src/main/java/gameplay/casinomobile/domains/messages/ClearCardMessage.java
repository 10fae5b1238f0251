package gameplay.casinomobile.domains.messages;

/**
 * Plain data holder for "clear": value is the position of the card to take off the table.
 */
public class ClearCardMessage {
    public int table;
    public int value;
}
