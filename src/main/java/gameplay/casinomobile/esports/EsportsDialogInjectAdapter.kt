/*
 * Injects a User and a Router into an EsportsDialog's fields through Dagger's binding linker.
 * attach must run first to resolve both bindings. getDependencies then reports them as field
 * dependencies, and injectMembers copies their current instances into the dialog. get builds a
 * dialog with its no-argument constructor and injects it.
 */
package gameplay.casinomobile.esports

import dagger.internal.Binding
import dagger.internal.Linker
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.navigation.Router

// Dagger looks this adapter up by its name
@Suppress("UNCHECKED_CAST")
class `EsportsDialog$$InjectAdapter` : Binding<EsportsDialog>(
        "gameplay.casinomobile.esports.EsportsDialog", "members/gameplay.casinomobile.esports.EsportsDialog", false, gameplay.casinomobile.esports.EsportsDialog::class.java) {

    /**
     * Set only by attach; reading either one earlier throws because both are lateinit.
     */
    private lateinit var router: Binding<Router>
    private lateinit var user: Binding<User>

    override fun attach(linker: Linker) {
        user = linker.requestBinding("gameplay.casinomobile.domains.User", gameplay.casinomobile.esports.EsportsDialog::class.java, `EsportsDialog$$InjectAdapter`::class.java.classLoader) as Binding<User>
        router = linker.requestBinding("gameplay.casinomobile.navigation.Router", gameplay.casinomobile.esports.EsportsDialog::class.java, `EsportsDialog$$InjectAdapter`::class.java.classLoader) as Binding<Router>
    }

    override fun getDependencies(injectMembers: MutableSet<Binding<*>>, injectFields: MutableSet<Binding<*>>) {
        injectFields.add(user)
        injectFields.add(router)
    }

    override fun injectMembers(esportsDialog: gameplay.casinomobile.esports.EsportsDialog) {
        esportsDialog.user = user.get()
        esportsDialog.router = router.get()
    }

    /**
     * The binding is declared non-singleton, so each call returns a new, injected dialog.
     */
    override fun get(): gameplay.casinomobile.esports.EsportsDialog {
        val esportsDialog = gameplay.casinomobile.esports.EsportsDialog()
        injectMembers(esportsDialog)
        return esportsDialog
    }

}
