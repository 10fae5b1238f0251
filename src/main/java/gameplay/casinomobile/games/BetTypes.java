/*
 * Abstract lookup for a game's bet types, backed by a static registry from game id to the instance
 * that handles that game. The registry is filled once at class load. Several ids share a handler
 * class: 1, 21, 101, 201, 301 and 401 each get their own BaccaratTypes, and 4 and 24 each get a
 * RouletteTypes. Subclasses supply the type-to-code, code-to-name and type-to-name lookups.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

public abstract class BetTypes {

    private static final SparseArray<BetTypes> types;

    static {
        types = new SparseArray<>();

        // game id to bet types
        types.put(1, new BaccaratTypes());// baccarat
        types.put(2, new DragonTigerTypes());// dragon tiger
        types.put(5, new SevenUpTypes());// 7 up
        types.put(4, new RouletteTypes());
        types.put(24, new RouletteTypes());
        types.put(3,new SicboTypes());//sicbo
        types.put(101,new BaccaratTypes());
        types.put(7,new ColordiceTypes());//colordice
        types.put(6,new ThreepicturesTypes());//three pictures
        types.put(10,new FantanTypes());//fantan
        types.put(12,new Fabulous4Types());//fabulous 4
        types.put(21,new BaccaratTypes());
        types.put(201,new BaccaratTypes());
        types.put(11,new SuperThreepicturesTypes());//super three pictures
        types.put(13,new SuperFantanTypes());//super fantan
        types.put(301,new BaccaratTypes());
        types.put(401,new BaccaratTypes());
        types.put(14,new SuperHiloTypes());//super hilo
        types.put(501,new LuckyBaccaratTypes());//Lucky Baccarat
        types.put(15,new BullFightTypes());//Bull fight
        types.put(8,new BlackJackTypes());//blackjack
        types.put(16,new FishPrawnCrabTypes());//FishPrawnCrab
        types.put(17,new XocDiaTypes());//XocDia
    }

    /**
     * Returns null for a game id with no registered handler, so callers must check the result
     * before calling a lookup on it.
     */
    public static BetTypes findTypes(int gameId) {
        return types.get(gameId);
    }

    /**
     * In both subclasses shown here, an unknown code yields null rather than 0.
     */
    public abstract Integer codeToName(int type);

    public abstract int typeToCode(String type);
    public abstract int typeToName(String type);

}
