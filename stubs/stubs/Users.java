package stubs;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the operator's player accounts, shared by the stand-in HTTP (token) server and the
 * stand-in game server: a few players kept in memory. A token is derived from the name and
 * password, so a token the HTTP stand-in hands out is known to the game server as well.
 */
public final class Users {

    public static final class User {
        public final long id;
        public final String name;
        public final String password;
        public final String currency;
        public String nickname;
        public int avatarId = 1;
        public final String riskId = "VIPB";
        /** The other products the operator opens to the player (the game server's operatorflag): 0 none, 1 lottery, 2 slots, 3 both. */
        public final int miniStatus;
        private BigDecimal balance;

        User(long id, String name, String password, String balance, String currency, String nickname, int miniStatus) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.balance = new BigDecimal(balance);
            this.currency = currency;
            this.nickname = nickname;
            this.miniStatus = miniStatus;
        }

        public synchronized BigDecimal balance() {
            return balance;
        }

        /** Adds a (possibly negative) amount; false, and nothing changed, when it would go below zero. */
        public synchronized boolean add(BigDecimal amount) {
            if (balance.add(amount).signum() < 0)
                return false;
            balance = balance.add(amount);
            return true;
        }

        public String token() {
            return UUID.nameUUIDFromBytes(("token:" + name + ":" + password).getBytes(StandardCharsets.UTF_8)).toString();
        }
    }

    /** An empty nickname means the player has not set up a profile yet; the token service blocks eve. */
    public static final List<User> ALL = Arrays.asList(
            new User(1001, "demo", "demo123", "10000.00", "USD", "Demo", 0),
            new User(1002, "alice", "alice123", "5000.00", "CNY", "Alice", 3),
            new User(1003, "bob", "bob123", "250.00", "THB", "", 0),
            new User(1004, "eve", "eve123", "100.00", "USD", "Eve", 0));

    private Users() {
    }

    /** Name is matched without case; null when unknown. */
    public static User find(String name) {
        for (User user : ALL)
            if (user.name.equalsIgnoreCase(name))
                return user;
        return null;
    }

    /** The player with this name and password, or null. */
    public static User check(String name, String password) {
        User user = find(name);
        return user != null && user.password.equals(password) ? user : null;
    }

    public static User byToken(String token) {
        for (User user : ALL)
            if (user.token().equals(token))
                return user;
        return null;
    }
}
