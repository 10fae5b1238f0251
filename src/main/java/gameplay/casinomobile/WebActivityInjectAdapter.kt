/*
 * Wires WebActivity into the Dagger object graph. attach looks up the Client binding and the
 * members binding of BaseActivity, and getDependencies reports both as needed for member
 * injection. injectMembers sets the client field, then passes the same object to the BaseActivity
 * binding so that its fields are filled too.
 */
package gameplay.casinomobile

import dagger.internal.Binding
import dagger.internal.Linker
import gameplay.casinomobile.core.BaseActivity
import gameplay.casinomobile.net.Client

class `WebActivity$$InjectAdapter` : Binding<WebActivity> {
  private lateinit var client:Binding<Client>;
  private lateinit var supertype:Binding<BaseActivity>;

  constructor() : super("gameplay.casinomobile.WebActivity", "members/gameplay.casinomobile.WebActivity", false, WebActivity::class.java) {

  }

  override fun attach(linker:Linker) {
    client = linker.requestBinding("gameplay.casinomobile.net.Client", WebActivity::class.java, `WebActivity$$InjectAdapter`::class.java.classLoader) as Binding<Client>;
    // The last two arguments say that BaseActivity need not have injectable members and that the
    // binding may come from a library module.
    supertype = linker.requestBinding("members/gameplay.casinomobile.core.BaseActivity", WebActivity::class.java, `WebActivity$$InjectAdapter`::class.java.classLoader, false, true) as? Binding<BaseActivity> ?: return;
  }

  override fun getDependencies(getBindings:MutableSet<Binding<*>>, injectMembersBindings:MutableSet<Binding<*>>) {
    injectMembersBindings.add(client);
    injectMembersBindings.add(supertype);
  }

  override fun get():WebActivity {
    var eventBusActivity = WebActivity();
    injectMembers(eventBusActivity);
    return eventBusActivity;
  }

  override fun injectMembers(eventBusActivity:WebActivity) {
    eventBusActivity.client = client.get();
    supertype.injectMembers(eventBusActivity);
  }
}
