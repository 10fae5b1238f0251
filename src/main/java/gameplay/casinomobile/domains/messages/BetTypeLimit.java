package gameplay.casinomobile.domains.messages;

/**
 * Plain data holder for one bet type's limit from "betlimit". name is only set for the rows the
 * limit selector builds itself.
 */
public class BetTypeLimit {
    public int table;
    public int code;
    public double min;
    public double max;
    public String name;
}
