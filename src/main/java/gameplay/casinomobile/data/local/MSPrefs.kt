/*
 * Keeps one string preference, stored through Kotpref, for the selected esports link label.
 */
package gameplay.casinomobile.data.local

import com.chibatching.kotpref.KotprefModel

object MSPrefs : KotprefModel() {
    var selectedEsportsLinkLabel by stringPref("")
}
