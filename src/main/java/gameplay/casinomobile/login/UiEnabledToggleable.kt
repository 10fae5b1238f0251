/*
 * Contract to enable or disable login UI and to store the account.
 */
package gameplay.casinomobile.login

interface UiEnabledToggleable {
    fun toggleUiEnabled(enabled: Boolean, reset: Boolean = true)
    fun storeAccount()
}
