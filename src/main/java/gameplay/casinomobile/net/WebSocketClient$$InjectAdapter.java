package gameplay.casinomobile.net;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.WebSocketListener;

/**
 * A {@code dagger.internal.Binding} implementation which uses Dagger's
 * generated code rather than reflection to inject values into an instance.
 */
public final class WebSocketClient$$InjectAdapter extends Binding<WebSocketClient> {
  private Binding<Bus> bus;
  private Binding<Context> context;
  private Binding<OkHttpClient> client;
  private Binding<WebSocketListener> supertype;

  public WebSocketClient$$InjectAdapter() {
    super("gameplay.casinomobile.net.WebSocketClient", "members/gameplay.casinomobile.net.WebSocketClient", false, WebSocketClient.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", WebSocketClient.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("@gameplay.casinomobile.core.ForApplication()/android.content.Context", WebSocketClient.class, getClass().getClassLoader());
    client = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", WebSocketClient.class, getClass().getClassLoader());
    supertype = (Binding<WebSocketListener>) linker.requestBinding("members/okhttp3.WebSocketListener", WebSocketClient.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(bus);
    getBindings.add(context);
    getBindings.add(client);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override public WebSocketClient get() {
    WebSocketClient result = new WebSocketClient(bus.get(), context.get(), client.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the dependencies of {@code WebSocketClient}.
   */
  @Override public void injectMembers(WebSocketClient object) {
    supertype.injectMembers(object);
  }

}
