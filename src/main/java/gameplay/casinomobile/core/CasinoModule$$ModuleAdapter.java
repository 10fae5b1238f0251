/*
 * Describes CasinoModule to the Dagger runtime as string keys: the types it may inject and the one
 * binding it contributes. The graph matches these keys exactly, so they must stay in step with
 * CasinoModule's injects list and its @ForActivity provider. When a graph that includes
 * CasinoModule is built, getBindings registers ProvideActivityProvidesAdapter. That adapter's get
 * calls back into the module instance that was passed in.
 */
package gameplay.casinomobile.core;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class CasinoModule$$ModuleAdapter extends ModuleAdapter<CasinoModule> {
  /**
   * One key for each class in the module's injects list, in the same order. Each key is "members/"
   * followed by the fully qualified class name. A members-injection request for a class with no
   * key here is not served by this module, so a renamed or moved class needs its key changed too.
   */
  private static final String[] INJECTS = { "members/gameplay.casinomobile.PagedSplashActivity", "members/gameplay.casinomobile.login.RegistrationActivity", "members/gameplay.casinomobile.login.BaseLoginActivity", "members/gameplay.casinomobile.LoginActivity", "members/gameplay.casinomobile.navigation.FrameActivity", "members/gameplay.casinomobile.MainActivity", "members/gameplay.casinomobile.TestActivity", "members/gameplay.casinomobile.controls.BaccaratGame", "members/gameplay.casinomobile.controls.LimitSelector", "members/gameplay.casinomobile.controls.history.HistoriesFragment", "members/gameplay.casinomobile.controls.ReportDialog", "members/gameplay.casinomobile.controls.basic.ActionBar", "members/gameplay.casinomobile.controls.lobby.LobbyFragment", "members/gameplay.casinomobile.controls.GameFragment", "members/gameplay.casinomobile.controls.history.HistoriesListPage", "members/gameplay.casinomobile.controls.WebFragment", "members/gameplay.casinomobile.controls.lobby.LobbyCoverflow", "members/gameplay.casinomobile.controls.DragonTigerGame", "members/gameplay.casinomobile.controls.VirtualDragonTigerGame", "members/gameplay.casinomobile.controls.SevenUpGame", "members/gameplay.casinomobile.controls.RouletteGame", "members/gameplay.casinomobile.controls.SuperRouletteGame", "members/gameplay.casinomobile.controls.betarea.RouletteBetArea", "members/gameplay.casinomobile.controls.SicboGame", "members/gameplay.casinomobile.controls.betarea.SicboBetArea", "members/gameplay.casinomobile.controls.lobby.LobbyLimitSelector", "members/gameplay.casinomobile.controls.BaccaratSuper98Game", "members/gameplay.casinomobile.controls.ColordiceGame", "members/gameplay.casinomobile.controls.betarea.ColordiceBetArea", "members/gameplay.casinomobile.controls.ThreepicturesGame", "members/gameplay.casinomobile.controls.betarea.ThreepicturesBetArea", "members/gameplay.casinomobile.controls.FantanGame", "members/gameplay.casinomobile.controls.betarea.FantanBetArea", "members/gameplay.casinomobile.controls.lobby.W88LobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SportLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment", "members/gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment", "members/gameplay.casinomobile.controls.HelpsFragment", "members/gameplay.casinomobile.core.SideMenuActivity", "members/gameplay.casinomobile.controls.Fabulous4Game", "members/gameplay.casinomobile.controls.betarea.Fabulous4BetArea", "members/gameplay.casinomobile.controls.SqueezeBaccaratGame", "members/gameplay.casinomobile.controls.SqueezeBaccaratSuper98Game", "members/gameplay.casinomobile.controls.TableJump", "members/gameplay.casinomobile.controls.TableQuickJump", "members/gameplay.casinomobile.webview.WebViewFragment", "members/gameplay.casinomobile.home.HomeFragment", "members/gameplay.casinomobile.settings.SettingsFragment", "members/gameplay.casinomobile.controls.cards.CardCurlView", "members/gameplay.casinomobile.controls.SuperThreepicturesGame", "members/gameplay.casinomobile.controls.SuperFantanGame", "members/gameplay.casinomobile.controls.SuperHiloGame", "members/gameplay.casinomobile.controls.VirtualBaccaratGame", "members/gameplay.casinomobile.controls.VirtualSqueezeBaccaratGame", "members/gameplay.casinomobile.ui.fragment.AnnouncementFragment", "members/gameplay.casinomobile.ui.fragment.MSGameFragment", "members/gameplay.casinomobile.ui.fragment.SuperbullFragment", "members/gameplay.casinomobile.ui.fragment.SportsFragment", "members/gameplay.casinomobile.ui.fragment.LotteryFragment", "members/gameplay.casinomobile.controls.LuckyBaccaratGame", "members/gameplay.casinomobile.controls.VirtualLuckyBaccaratGame", "members/gameplay.casinomobile.WebActivity", "members/gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment", "members/com.microsoft.azure.mobile.distribute.DeepLinkActivity", "members/gameplay.casinomobile.controls.CinematicBaccaratGame", "members/gameplay.casinomobile.ui.fragment.GpiLotteryFragment", "members/gameplay.casinomobile.controls.BullFightGame", "members/gameplay.casinomobile.controls.BlackJackGame", "members/gameplay.casinomobile.esports.EsportsDialog", "members/gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment", "members/gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadBaccaratGame", "members/gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadSevenUpGame", "members/gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadFabulous4Game", "members/gameplay.casinomobile.ui.fragment.P2PFragment", "members/gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadLuckyBaccaratGame", "members/gameplay.casinomobile.controls.FishPrawnCrabGame", "members/gameplay.casinomobile.controls.profile.SettingProfileFragment", "members/gameplay.casinomobile.controls.XocDiaGame", "members/gameplay.casinomobile.controls.VirtualSicboGame", "members/gameplay.casinomobile.controls.VerticalBaccaratGame", "members/gameplay.casinomobile.controls.VerticalBaccaratSuper98Game", "members/gameplay.casinomobile.controls.VerticalDragonTigerGame", };
  /**
   * Empty, so the module asks for no static field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * Empty, so the module pulls in no other modules.
   */
  private static final Class<?>[] INCLUDES = {  };

  public CasinoModule$$ModuleAdapter() {
    // The arguments are the module class, the keys above, the empty static list, an overrides flag
    // set to false, the empty includes, and then two true flags for complete and library. The
    // library flag matches library = true on the annotation.
    super(CasinoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, CasinoModule module) {
    // Registers the only binding this module offers. The key joins the qualifier annotation and
    // the bound type with a slash. Only a request for a Context marked @ForActivity resolves to
    // it; a request for an unqualified Context does not match this key.
    map.contributeProvidesBinding("@gameplay.casinomobile.core.ForActivity()/android.content.Context", new ProvideActivityProvidesAdapter(module));
  }

  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<Context> {
    private final CasinoModule module;

    public ProvideActivityProvidesAdapter(CasinoModule module) {
      // The arguments are the same key, true for a singleton binding, the owning module's class
      // name and the providing method's name, matching the @Singleton provideActivity method. The
      // singleton flag lets the graph keep the first result rather than calling get for every
      // injection point.
      super("@gameplay.casinomobile.core.ForActivity()/android.content.Context", true, "gameplay.casinomobile.core.CasinoModule", "provideActivity");
      this.module = module;
      // Marks it as a library binding, so a graph check does not report it when nothing in the
      // graph requests it.
      setLibrary(true);
    }

    @Override public Context get() {
      // Returns the activity the module was constructed with, which is the activity that built
      // this graph.
      return module.provideActivity();
    }
  }
}
